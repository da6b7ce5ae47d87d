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
    private static final String IS_FIRST = "is_first_launch";
    private static final String HUODONG = "huodong";
    private static final String USER_INFO = "USERINFO";
    private static final String READ_HISTORY_LIST = "read_history_list";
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
     * The signed-in user's data as the sign-in module stores it ("uid", "oauth_token", ...); empty
     * for a key it has not stored, so empty for everything while nobody is signed in.
     */
    public static String getUserInfo(String key) {
        return ComposeBaseApplication.Companion.getSApplication()
                .getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Forgets the signed-in user (sign-out, or a session the server says has expired).
     */
    public static void clearUserInfo(Context context) {
        context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE).edit().clear().apply();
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

    public static int getCommonDataInt(String key, int defaultValue) {
        return common().getInt(key, defaultValue);
    }

    public static void setCommonDataInt(String key, int value) {
        common().edit().putInt(key, value).apply();
    }

    public static String getCommonDataString(String key, String defaultValue) {
        return common().getString(key, defaultValue);
    }

    public static void setCommonDataString(String key, String value) {
        common().edit().putString(key, value).apply();
    }

    /**
     * True until the first launch has been recorded with setIsFirst.
     */
    public static boolean getIsFirst() {
        return common().getBoolean(IS_FIRST, true);
    }

    public static void setIsFirst() {
        common().edit().putBoolean(IS_FIRST, false).apply();
    }

    /**
     * Whether the guide named by key is still to be shown; cancelGuide turns it off for good.
     */
    public static boolean isShowGuide(Context context, String key) {
        return context.getSharedPreferences(COMMON_DATA, Context.MODE_PRIVATE).getBoolean(key, true);
    }

    public static void cancelGuide(Context context, String key) {
        context.getSharedPreferences(COMMON_DATA, Context.MODE_PRIVATE).edit().putBoolean(key, false).apply();
    }

    // What the app config hands on to other screens, stored as the config sent it.

    public static void setRefreshText(Context context, String value) {
        common().edit().putString("refresh_text", value).apply();
    }

    public static void setUuidToken(Context context, String value) {
        common().edit().putString("uuid_token", value).apply();
    }

    public static void setVVip(Context context, String value) {
        common().edit().putString("vvip_comment", value).apply();
    }

    public static void setRecordMaxDuration(int value) {
        common().edit().putInt("record_max_duration", value).apply();
    }

    public static void setRecordFileMaxSize(Integer value) {
        common().edit().putInt("record_file_max_size", value).apply();
    }

    public static void setNewsTopbg(Context context, String value) {
        common().edit().putString("news_top_bg", value).apply();
    }

    public static void setAllowScheme(String value) {
        common().edit().putString("allow_scheme", value).apply();
    }

    public static void setAllowSchemeToast(String value) {
        common().edit().putString("allow_scheme_toast", value).apply();
    }

    public static void setHuodong(Context context, String value) {
        common().edit().putString(HUODONG, value).apply();
    }

    /**
     * Signed in while a token is stored.
     */
    public static boolean isLogin() {
        return !android.text.TextUtils.isEmpty(getUserInfo("oauth_token"));
    }

    /**
     * The read articles as a JSON list, newest first.
     */
    public static String getReadHistoryList() {
        return common().getString(READ_HISTORY_LIST, "");
    }

    public static void setReadHistoryList(String json) {
        common().edit().putString(READ_HISTORY_LIST, json).apply();
    }

    public static String getHuodong() {
        return common().getString(HUODONG, "");
    }

    /** Whether the big-screen mode (the news tab opens on its fifth column) is on. */
    public static boolean getXhnBigScreenModeEnable() {
        return common().getBoolean("xhn_big_screen_mode", false);
    }

    public static void setXhnBigScreenModeEnable(boolean enable) {
        common().edit().putBoolean("xhn_big_screen_mode", enable).apply();
    }

    /**
     * The located address in five parts: city, province, country, street and district; empty
     * parts before the first location.
     */
    public static String[] getLocationAddress() {
        String[] address = {"", "", "", "", ""};
        String saved = common().getString("location_address", "");
        String[] parts = saved.split("\\|", -1);
        for (int i = 0; i < address.length && i < parts.length; i++) {
            address[i] = parts[i];
        }
        return address;
    }

    public static void setLocationAddress(String city, String province, String country, String street, String district) {
        common().edit().putString("location_address", city + "|" + province + "|" + country + "|" + street + "|" + district).apply();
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
