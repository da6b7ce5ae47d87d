/*
 * Response bean for a page of comments. The nested data holder and its list both start already
 * built, so they begin as an empty page rather than null.
 */
package cn.com.elrotor.mobile.common.commonview.comment.bean;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment;

/**
 * A page of the user's own comments.
 */
public class MyCommentBean extends BaseBean {
    public MyCommentData data = new MyCommentData();

    public static class MyCommentData {
        public List<Comment> data = new ArrayList<>();
    }
}
