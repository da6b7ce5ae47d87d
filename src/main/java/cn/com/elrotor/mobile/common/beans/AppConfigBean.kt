package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.mobile.base.beans.BaseBean

/**
 * The server's app config: the home tabs and the settings other screens read.
 */
class AppConfigBean : BaseBean() {
    var data: AppConfigData? = null
}

class AppConfigData(
    var tabs: List<Tab>? = null,
    var detail: Detail? = null,
    var refreshBg: MutableList<String>? = null,
    var uuidToken: String? = null,
    var uidComemt: MutableList<String>? = null,
    var shortVideo: ShortVideo? = null,
    var showAr: Int? = null,
    var orgId: Int? = null,
    var update: Int? = null,
    var newsTopBg: MoshiNewsTopBg? = null,
    var allowScheme: MutableList<String>? = null,
    var allowSchemeToast: MutableList<String>? = null,
    var huodong: MoshiHuodong? = null,
) {
    /** One home tab: its id, its label and the web page it shows. */
    class Tab(
        val id: String = "",
        val title: String? = null,
        val url: String? = null,
        val shortVideo: List<ShortVideoNavBean>? = null,
    )

    /** What news detail pages add to their content. */
    class Detail(val contentCss: String? = null, val contentJs: String? = null)

    /** The limits of recorded short videos and their watermark picture. */
    class ShortVideo(
        val recordMaxDuration: Int? = null,
        val videoMaxSize: Int? = null,
        val shortVideoWatermark: String? = null,
    )
}

/** One channel of the short-video tab. */
class ShortVideoNavBean(val id: String? = null, val title: String? = null)

/** The campaign the home screen pops up. */
class MoshiHuodong(
    val id: String? = null,
    val title: String? = null,
    val pic: String? = null,
    val url: String? = null,
)

/** The picture behind the news page's top bar. */
class MoshiNewsTopBg(val pic: String? = null, val color: String? = null)
