/*
 * One like as a list item; createTime is text, whereas the bean's time is in seconds.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One like the user gave.
 */
class SupportViewModel : BaseViewModel() {
    var id: String? = null
    var title: String? = null
    var picUrl: String? = null
    var createTime: String? = null
    var name: String? = null
    var count: String? = null
    var status: String? = null
}
