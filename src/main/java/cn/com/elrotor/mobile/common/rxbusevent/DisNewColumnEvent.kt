package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Asks the news tab to hide its new-column marker.
 */
class DisNewColumnEvent
