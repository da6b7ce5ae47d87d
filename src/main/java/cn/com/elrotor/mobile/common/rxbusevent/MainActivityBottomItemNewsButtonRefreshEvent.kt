package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when the bottom "news" tab is tapped again: the shown news list goes to its top and
 * refreshes.
 */
class MainActivityBottomItemNewsButtonRefreshEvent
