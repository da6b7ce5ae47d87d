package cn.com.elrotor.mobile.xhnmessage.home

import cn.com.elrotor.mobile.base.beans.BaseBean

/**
 * The message types of the user, each with how many of its messages are unread.
 */
class MessageTypeListBean : BaseBean() {
    var data: Data? = null

    class Data {
        var list: List<MessageType>? = null
    }

    class MessageType {
        var typeId: String? = null
        var typeName: String? = null
        var unreadCount: Int = 0
    }
}
