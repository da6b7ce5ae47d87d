package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Asks the screen on top to share a poster of what it shows.
 */
class SharePosterEvent
