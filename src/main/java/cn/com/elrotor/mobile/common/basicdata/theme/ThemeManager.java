package cn.com.elrotor.mobile.common.basicdata.theme;

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;

/**
 * The app's look as the server sets it.
 */
public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    private NewsTopBg newsTopBg;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    /** The news page's top bar background; null for the built-in one. */
    public void setNewsTopBg(NewsTopBg newsTopBg) {
        this.newsTopBg = newsTopBg;
    }
}
