package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent

/**
 * Tells the page of the tab [title] to switch to its sub-page [index].
 */
data class JumpToNavigationItemPageIndexEvent(val title: String, val index: Int)
