package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Asks the shown news list to go to its top and refresh.
 */
class NoAiRefreshEvent
