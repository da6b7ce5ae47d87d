package cn.com.elrotor.mobile.xhnmedia.live.views.notice

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveItem

/**
 * The block of coming lives of the live hub.
 */
class LiveNoticeViewModel : BaseViewModel() {
    val dataList = ArrayList<LiveItem>()
    var total = 0
    var module_id = ""
}
