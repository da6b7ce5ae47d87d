package cn.com.elrotor.mobile.common.rxbusevent

/**
 * The counts of a user's witness videos: all, passed review, failed review.
 */
class WitnessPersonalTotalEvent(val total: String, val passed: Int, val failed: Int)
