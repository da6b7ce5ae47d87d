package cn.com.elrotor.mobile.common.commonview.comment.bean;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment;

/**
 * A page of an article's comments: data as the server sends it, dataBean once read into the hot
 * comments and the latest ones.
 */
public class CommentBean extends BaseBean {
    public Object data;
    public CommentDataBean dataBean;

    public static class CommentDataBean {
        public List<Comment> hot = new ArrayList<>();
        public CommentList list = new CommentList();
    }

    public static class CommentList {
        public List<Comment> data = new ArrayList<>();
    }
}
