package cn.com.elrotor.mobile.xhnmessage.mycomment

/**
 * Replies to the user's comments, one page.
 */
class CommentReplyListBean {
    var data: Data? = null

    class Data {
        var list: List<CommentReply> = emptyList()
    }

    class CommentReply {
        var id: Long = 0
        /** The replier. */
        var userid: String? = null
        var username: String? = null
        var replyContent: String? = null
        /** The user's nickname and comment that were replied to. */
        var nickname: String? = null
        var content: String? = null
        /** In seconds. */
        var time: Long = 0
        var articleMediaid: String? = null
        var articleTitle: String? = null
    }
}
