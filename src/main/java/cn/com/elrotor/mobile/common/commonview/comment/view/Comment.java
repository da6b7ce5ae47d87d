package cn.com.elrotor.mobile.common.commonview.comment.view;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One comment row: who wrote what, and when (AddTime in seconds); isXW marks a comment of the
 * XiangWen channel.
 */
public class Comment extends BaseViewModel {
    public String ID;
    public String UserID;
    public String UserName;
    public String Content;
    public long AddTime;
    public String avatar;
    public boolean isXW;
}
