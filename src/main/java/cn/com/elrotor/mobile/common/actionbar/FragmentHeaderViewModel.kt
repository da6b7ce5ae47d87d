package cn.com.elrotor.mobile.common.actionbar

/**
 * What a page's top bar shows.
 */
class FragmentHeaderViewModel {
    var isHomePage = false
    var tabLayoutType = TabLayoutType.None
    val actionBarParams = ActionBarParams()

    enum class TabLayoutType {
        None
    }

    class ActionBarParams {
        /** The array of the bar's buttons. */
        var configArrayId = 0
        var title: String? = null
        var showTopBarBg = false
        var backgroundResId = 0
    }
}
