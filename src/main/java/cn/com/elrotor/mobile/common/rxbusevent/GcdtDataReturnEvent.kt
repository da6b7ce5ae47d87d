package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when the personal-centre data came back; the news tab may then show its guide.
 */
class GcdtDataReturnEvent
