package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Asks the news tab to show its new-column marker (the server added columns).
 */
class ShowNewColumnEvent
