package cn.com.elrotor.mobile.common.rxbusevent.message

/**
 * Posted when newer messages arrived, so that the message screens reload.
 */
class MessageRefreshEvent
