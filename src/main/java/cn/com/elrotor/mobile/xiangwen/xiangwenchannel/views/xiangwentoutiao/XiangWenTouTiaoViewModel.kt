package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * The channel's headlines block: its background picture and headlines.
 */
class XiangWenTouTiaoViewModel : BaseViewModel() {
    var id: String? = null
    var backgroundUrl: String? = null
    val items: MutableList<XiangWenTouTiaoListItemViewModel> = ArrayList()
}
