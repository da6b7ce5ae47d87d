package cn.com.elrotor.mobile.common.db.tables;

/**
 * One stored welcome ad: its title, its picture and the page it links to.
 */
public class Welcome_ad {
    public String title;
    public String pic;
    public String url;
}
