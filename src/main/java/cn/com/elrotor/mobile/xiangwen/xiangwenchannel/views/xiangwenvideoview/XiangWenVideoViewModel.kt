/*
 * Holds the block's id and two NewsModel slots, one per video, each with a title, an image and a
 * router.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * The channel's videos block: two videos side by side.
 */
class XiangWenVideoViewModel : BaseViewModel() {
    var id: String? = null
    /**
     * Both slots are vals, so their fields are filled in place.
     */
    val firstNewsModel = NewsModel()
    val secondNewsModel = NewsModel()

    class NewsModel {
        var newsTitle: String? = null
        var newsImage: String? = null
        var router: BaseRouter? = null
    }
}
