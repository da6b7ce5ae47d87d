/*
 * Reporter follow-up answer; the page's actions sit two levels down, under list and then
 * actionList, and each level is null when absent.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans

import cn.com.elrotor.mobile.base.beans.BaseBean

/**
 * One page of reporters' follow-ups on complaints.
 */
class ReporterActionBean : BaseBean() {
    var list: ActionList? = null

    class ActionList {
        var actionList: List<Action>? = null
    }

    class Action {
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var time: String? = null
        var author: String? = null
        var source: String? = null
        var url: String? = null
        var images: List<String>? = null
    }
}
