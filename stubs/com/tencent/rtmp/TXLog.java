package com.tencent.rtmp;

import android.util.Log;

/** Stand-in for the Tencent LiteAV SDK's logger (a large native SDK not served here). */
public class TXLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
