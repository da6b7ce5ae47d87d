package cn.com.elrotor.mobile.base.util;

import android.app.Activity;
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
}
