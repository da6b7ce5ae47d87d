package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;
import java.util.List;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;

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

    /** Keeps a channel's menu as the server sent it with the channel's news. */
    public static void saveMenus(List<NewsMenu> menus, String classId) {
        SharedPreferencesTools.setNetworkApiDataString("news_menu_" + classId, GsonUtils.toJson(menus));
    }
}
