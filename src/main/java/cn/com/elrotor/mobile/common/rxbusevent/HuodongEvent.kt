package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when the app config brought a campaign, now stored for the screens that show it.
 */
class HuodongEvent
