package cn.com.elrotor.mobile.xhnmessage.tougao.itemview

import cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview.SYSMessageViewModel

/**
 * One message about the user's submissions: a message with the submission's status.
 */
class TougaoViewModel : SYSMessageViewModel() {
    var status: String? = null
}
