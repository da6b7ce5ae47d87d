/*
 * Response bean pairing one comment, origial, with a page of its replies in data.data. The holder
 * and the reply list start empty, while origial starts null.
 */
package cn.com.elrotor.mobile.common.commonview.comment.bean;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment;

/**
 * A comment (origial) with a page of its replies.
 */
public class ReplyBean extends BaseBean {
    public ReplyData data = new ReplyData();

    public static class ReplyData {
        public Comment origial;
        public List<Comment> data = new ArrayList<>();
    }
}
