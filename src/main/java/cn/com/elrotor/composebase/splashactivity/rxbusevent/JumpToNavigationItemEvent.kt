package cn.com.elrotor.composebase.splashactivity.rxbusevent

/**
 * Asks the home screen to open the bottom tab [route]; a positive [index] also opens that sub-page
 * of the tab.
 */
data class JumpToNavigationItemEvent(val title: String, val route: String, val index: Int = 0)
