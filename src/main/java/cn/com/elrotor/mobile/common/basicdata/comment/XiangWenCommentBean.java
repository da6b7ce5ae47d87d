package cn.com.elrotor.mobile.common.basicdata.comment;

import java.util.List;

import cn.com.elrotor.mobile.base.beans.BaseBean;

/**
 * A page of comments of the XiangWen channel.
 */
public class XiangWenCommentBean extends BaseBean {
    public XiangWenCommentData data;

    public static class XiangWenCommentData {
        public List<XiangWenCommentViewModel> list;
    }
}
