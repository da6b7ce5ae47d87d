/*
 * Reuses CommentFragment's list with the kind fixed at 2 and the target id read from the stored
 * user info "uid", ignoring the fragment's arguments.
 */
package cn.com.elrotor.mobile.common.commonview.comment.my

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentFragment

/**
 * The signed-in user's own comments (comment kind 2).
 */
class MyCommetFragment : CommentFragment() {
    override fun commentListType(): Int = 2

    override fun targetId(): String? = SharedPreferencesTools.getUserInfo("uid")
}
