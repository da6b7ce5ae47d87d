package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;

/**
 * One entry of a channel's function menu: its title, icon and where it leads.
 */
public class NewsMenu implements Serializable {
    public String ID;
    public String Title;
    public String ClassID;
    public String Url;
    public String pic;
    public String toppic;
    public int newsType;
}
