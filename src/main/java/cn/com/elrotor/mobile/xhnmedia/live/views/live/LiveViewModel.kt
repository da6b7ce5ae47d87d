package cn.com.elrotor.mobile.xhnmedia.live.views.live

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveItem

/**
 * The block of lives on now of the live hub.
 */
class LiveViewModel : BaseViewModel() {
    val dataList = ArrayList<LiveItem>()
    var total = 0
    var module_id = ""
}
