/*
 * One page of system messages as returned by getSysMessageList. Here data is the list itself, not
 * wrapped in an object.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage

import cn.com.elrotor.mobile.base.beans.BaseBean

/**
 * System messages, one page.
 */
class SYSMessageListBean : BaseBean() {
    /**
     * Null when the response carries no messages.
     */
    var data: List<SYSMessage>? = null

    class SYSMessage {
        var messageId: Int = 0
        var messageTypeId: Int = 0
        var tagTypeId: String? = null
        var title: String? = null
        var messagePic: String? = null
        var messageContent: String? = null
        var appParam: String? = null
        var flag: String? = null
        var messageTypeName: String? = null
        /** In milliseconds. */
        var createTime: Long = 0
        var jumpUrl: String? = null
    }
}
