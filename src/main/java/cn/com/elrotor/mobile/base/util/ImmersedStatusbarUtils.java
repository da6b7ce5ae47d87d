package cn.com.elrotor.mobile.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Pages drawn under a see-through status bar.
 */
public class ImmersedStatusbarUtils {

    /**
     * Moves a fragment's top bar below the status bar.
     */
    public static void initAfterSetContentViewForFragment(Activity activity, View topBar) {
        if (activity == null || topBar == null) {
            return;
        }
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + Tools.getStatusBarHeight(activity),
                topBar.getPaddingRight(), topBar.getPaddingBottom());
    }

    /**
     * Called after setContentView: the status bar becomes see-through over the page, with dark
     * icons when the page under it is light.
     */
    public static void initAfterSetContentView(Activity activity, boolean lightStatusBar) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * As initAfterSetContentView, with dark navigation bar icons when the page under them is light,
     * and topView moved below the status bar.
     */
    public static void initAfterSetContentViewForActivity(Activity activity, boolean lightStatusBar,
                                                          boolean lightNavigationBar, View topView) {
        initAfterSetContentView(activity, lightStatusBar);
        if (activity != null && lightNavigationBar) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        initAfterSetContentViewForFragment(activity, topView);
    }
}
