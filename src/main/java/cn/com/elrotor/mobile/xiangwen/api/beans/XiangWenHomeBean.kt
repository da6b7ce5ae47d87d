/*
 * Complaint page as the server sends it; the complaints sit under data.complaintList, and
 * CommonViewModelConvertUtils turns each one into a list item.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans

import cn.com.elrotor.mobile.base.beans.BaseBean

/**
 * One page of complaints.
 */
class XiangWenHomeBean : BaseBean() {
    var data: Data? = null

    class Data {
        var complaintList: List<Complaint>? = null
        var nextCursor: String? = null
    }

    class Complaint {
        var id: String? = null
        var title: String? = null
        var content: String? = null
        var status: String? = null
        var time: String? = null
    }
}
