package cn.com.elrotor.splash.mainpage.utils

import com.hdfb.moment.R

/**
 * The home tabs the app knows, by the id the app config gives them; the id is also the tab's
 * route.
 */
enum class XhnCloudTabId(val value: String) {
    NEWS("1"),
    SERVICE("2"),
    VIDEO("3"),
    MINE("4");

    companion object {
        fun fromValue(value: String?): XhnCloudTabId? = values().firstOrNull { it.value == value }
    }
}

/** The tabs' icons when not selected. */
fun tabIconMap(): Map<XhnCloudTabId, Int> = XhnCloudTabId.values().associateWith { R.drawable.tab_icon_normal }

/** The tabs' icons when selected. */
fun tabSelectedIconMap(): Map<XhnCloudTabId, Int> = XhnCloudTabId.values().associateWith { R.drawable.tab_icon_selected }
