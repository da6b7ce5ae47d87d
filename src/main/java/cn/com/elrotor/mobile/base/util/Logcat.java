/*
 * Writes debug and info lines to logcat; String.valueOf turns a null message into "null".
 */
package cn.com.elrotor.mobile.base.util;

import android.util.Log;

/**
 * The app's log.
 */
public class Logcat {
    public static void D(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void I(String message) {
        Log.i("Logcat", String.valueOf(message));
    }
}
