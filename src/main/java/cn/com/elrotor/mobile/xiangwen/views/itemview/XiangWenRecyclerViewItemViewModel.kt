package cn.com.elrotor.mobile.xiangwen.views.itemview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One complaint of a list; title and content may hold the search highlight (HTML font tags).
 */
class XiangWenRecyclerViewItemViewModel : BaseViewModel() {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var status: String? = null
    var time: String? = null
}
