package cn.com.elrotor.mobile.common.basicdata.theme;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.actionbar.TabStripView;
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

    /**
     * Colours the column tabs after the server's theme (its colour marks the selected tab); the
     * built-in colours stay without one.
     */
    public void applyTabTheme(LifecycleOwner owner, TabStripView tabLayout, PagerAdapter adapter, ViewPager viewPager) {
        if (newsTopBg != null && !TextUtils.isEmpty(newsTopBg.color)) {
            try {
                tabLayout.setSelectedColor(Color.parseColor(newsTopBg.color));
            } catch (IllegalArgumentException ignored) {
                // a colour the server wrote wrong keeps the built-in one
            }
        }
        tabLayout.markSelected(viewPager.getCurrentItem());
    }
}
