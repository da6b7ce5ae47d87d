/*
 * Flat list-item state for one follow-up that mirrors ReporterActionBean.Action's fields, with the
 * pictures held in three separate slots, each null until set.
 */
package cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One reporter's follow-up, with up to three pictures.
 */
class ReporterActionRecyclerViewItemViewModel : BaseViewModel() {
    var id: String? = null
    var type: String? = null
    var title: String? = null
    var time: String? = null
    var author: String? = null
    var source: String? = null
    var url: String? = null
    var firstImage: String? = null
    var secondImage: String? = null
    var thirdImage: String? = null
}
