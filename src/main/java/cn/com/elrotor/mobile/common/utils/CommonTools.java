package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Helpers shared by the app's screens.
 */
public class CommonTools {

    /**
     * Shows the picture at url in imageView: placeholder while it loads, error when it can't be had.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
