package cn.com.elrotor.mobile.common.basicdata.theme;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.common.appinfo.AppInfoBean;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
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

    /**
     * The app info the current theme follows; screens observe it to restyle themselves.
     */
    public final MutableLiveData<AppInfoBean.DataBean> appInfo = new MutableLiveData<>();

    /**
     * Takes up the app info stored last (AppInfoManager), after it has been fetched again.
     */
    public void refreshTheme() {
        appInfo.postValue(AppInfoManager.INSTANCE.getCachedDataBean());
    }
}
