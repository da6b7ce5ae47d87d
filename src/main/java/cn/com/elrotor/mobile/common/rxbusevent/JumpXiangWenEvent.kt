package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Asks the news tab to open the complaints column.
 */
class JumpXiangWenEvent
