package cn.com.elrotor.mobile.xhnmedia.live.views.review

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveItem

/**
 * The head of the past lives of the live hub.
 */
class LiveReviewHeadModel : BaseViewModel() {
    val dataList = ArrayList<LiveItem>()
}
