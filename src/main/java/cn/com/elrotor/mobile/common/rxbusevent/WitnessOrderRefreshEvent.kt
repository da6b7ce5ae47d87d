package cn.com.elrotor.mobile.common.rxbusevent

/**
 * The order of the witness lists changed; they load again.
 */
class WitnessOrderRefreshEvent
