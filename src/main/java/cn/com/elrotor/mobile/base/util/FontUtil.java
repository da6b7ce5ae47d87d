package cn.com.elrotor.mobile.base.util;

import android.graphics.Typeface;

/**
 * The app's custom font: no font file ships with this build, so it is the bold system face.
 */
public class FontUtil {
    public static Typeface getCustomFont() {
        return Typeface.DEFAULT_BOLD;
    }
}
