package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when the splash ad has finished showing.
 */
class AdFinishEvent
