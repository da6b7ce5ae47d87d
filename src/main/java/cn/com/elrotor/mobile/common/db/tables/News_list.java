package cn.com.elrotor.mobile.common.db.tables;

/**
 * One entry of a news list: what a list row shows of an article and what a tap opens.
 */
public class News_list {
    public String newsID;
    public String ClassID;
    public String title;
    public String pic;
    public String Url;
    /** In seconds. */
    public long PublishTime;
}
