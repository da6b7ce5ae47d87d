/*
 * A system message as a list item, with the bean's fields; open, so TougaoViewModel can add a
 * status.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One system message.
 */
open class SYSMessageViewModel : BaseViewModel() {
    var messageId: Int = 0
    var messageTypeId: Int = 0
    var tagTypeId: String? = null
    var title: String? = null
    var messagePic: String? = null
    var messageContent: String? = null
    var appParam: String? = null
    var flag: String? = null
    var messageTypeName: String? = null
    /**
     * Text, unlike the bean's createTime in milliseconds.
     */
    var createTime: String? = null
    var jumpUrl: String? = null
}
