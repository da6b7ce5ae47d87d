/*
 * Copies the complaint's five fields one to one into a new XiangWenRecyclerViewItemViewModel;
 * nulls pass through and nothing is reformatted, so any highlight markup reaches the item
 * unchanged.
 */
package cn.com.elrotor.mobile.xiangwen.utils

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import cn.com.elrotor.mobile.xiangwen.views.itemview.XiangWenRecyclerViewItemViewModel

/**
 * Complaints as list items.
 */
object CommonViewModelConvertUtils {
    @JvmStatic
    fun convertToXiangWenRecyclerViewItemViewModel(complaint: XiangWenHomeBean.Complaint): BaseViewModel =
        XiangWenRecyclerViewItemViewModel().apply {
            id = complaint.id
            title = complaint.title
            content = complaint.content
            status = complaint.status
            time = complaint.time
        }
}
