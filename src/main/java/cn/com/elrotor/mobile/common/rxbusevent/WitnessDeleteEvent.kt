package cn.com.elrotor.mobile.common.rxbusevent

/**
 * A witness video of the user was deleted.
 */
class WitnessDeleteEvent
