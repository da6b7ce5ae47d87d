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
    private static final String USER_INFO = "USER_INFO";
    private static final String LAST_SYS_MESSAGE_TIME = "last_sys_message_time";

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
     * A value of the signed-in user's info (such as "oauth_token" or "uid"); empty when nobody is
     * signed in.
     */
    public static String getUserInfo(String key) {
        return ComposeBaseApplication.Companion.getSApplication()
                .getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Signed in means a sign-in left its oauth token.
     */
    public static boolean isLogin() {
        return !getUserInfo("oauth_token").isEmpty();
    }

    /**
     * The creation time of the newest system message seen so far.
     */
    public static long getLastSysMessageTime() {
        return common().getLong(LAST_SYS_MESSAGE_TIME, 0L);
    }

    public static void setLastSysMessageTime(long time) {
        common().edit().putLong(LAST_SYS_MESSAGE_TIME, time).apply();
    }
}
