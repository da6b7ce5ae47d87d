package cn.com.elrotor.mobile.common.basicdata.comment;

/**
 * A comment of the XiangWen channel as its server sends it (create_time as "yyyy-MM-dd HH:mm:ss").
 */
public class XiangWenCommentViewModel {
    public String id;
    public String user_id;
    public String user_name;
    public String content;
    public String create_time;
    public String avatar;
}
