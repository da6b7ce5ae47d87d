package cn.com.elrotor.mobile.base.util;

import android.content.Context;

/**
 * Small helpers about the device and its screen.
 */
public class Tools {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
