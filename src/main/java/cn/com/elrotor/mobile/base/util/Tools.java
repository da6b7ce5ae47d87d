package cn.com.elrotor.mobile.base.util;

import android.content.Context;

/**
 * Small helpers about the device and its screen.
 */
public class Tools {

    public static int get_screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A special topic's head picture is as wide as the screen, at 16:9. */
    public static int get_zhuanti_image_height(Context context) {
        return get_screenWidth(context) * 9 / 16;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
