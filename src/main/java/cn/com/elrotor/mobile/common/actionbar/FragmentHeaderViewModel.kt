package cn.com.elrotor.mobile.common.actionbar

/**
 * What a page's top bar shows.
 */
class FragmentHeaderViewModel {
    var isHomePage = false
    var tabLayoutType = TabLayoutType.None
    val actionBarParams = ActionBarParams()
    var showActionBar = true
    var showBack = false
    var showBottomLine = true
    /** A tab strip of the page's columns, with the subscription button beside it. */
    var showTabLayout = false

    enum class TabLayoutType {
        None, FragmentTabHost
    }

    class ActionBarParams {
        /** The array of the bar's buttons. */
        var configArrayId = 0
        var title: String? = null
        var showTopBarBg = false
        var backgroundResId = 0
        var isHomePage = false
    }
}
