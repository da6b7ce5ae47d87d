package cn.com.elrotor.mobile.xhnmessage.mycomment.itemview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One reply to the user's comment: the reply, and the comment it answers.
 */
class CommentReplyViewModel : BaseViewModel() {
    var id: String? = null
    var userid: String? = null
    var username: String? = null
    var content: String? = null
    var replyContent: String? = null
    var date: String? = null
    var articleMediaid: String? = null
    var articleTitle: String? = null
}
