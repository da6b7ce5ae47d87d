package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Umeng's share SDK, which no registry serves: nothing is shared or signed in
 * through it, so no activity result ever belongs to it.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Activity activity) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
