package cn.com.elrotor.mobile.base.preferencefile;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.elrotor.composebase.ComposeBaseApplication;

/**
 * The app's settings and small cached values, kept in SharedPreferences.
 */
public class SharedPreferencesTools {
    private static final String COMMON_DATA = "COMMON_DATA";
    private static final String TEXT_SIZE = "text_size";

    private static SharedPreferences common() {
        return ComposeBaseApplication.Companion.getSApplication()
                .getSharedPreferences(COMMON_DATA, Context.MODE_PRIVATE);
    }

    public static boolean getCommonDataBoolean(String key, boolean defaultValue) {
        return common().getBoolean(key, defaultValue);
    }

    public static void setCommonDataBoolean(String key, boolean value) {
        common().edit().putBoolean(key, value).apply();
    }

    /** Whether the news lists start their first fully shown video on their own (on unless turned off). */
    public static boolean getAutoPlayVideo() {
        return common().getBoolean("auto_play_video", true);
    }

    public static String getNetworkApiDataString(String key) {
        return common().getString(key, null);
    }

    public static void setNetworkApiDataString(String key, String value) {
        common().edit().putString(key, value).apply();
    }

    /**
     * The news text size step chosen in the settings; 1 is the standard size.
     */
    public static int getTextSize(Context context) {
        return context.getSharedPreferences(COMMON_DATA, Context.MODE_PRIVATE).getInt(TEXT_SIZE, 1);
    }

    /**
     * The upload type in use for media uploads, sent when asking the server for an upload signature.
     */
    public static int getVideoUploadTypeNow(Context context) {
        return context.getSharedPreferences(COMMON_DATA, Context.MODE_PRIVATE).getInt("video_upload_type_now", 0);
    }
}
