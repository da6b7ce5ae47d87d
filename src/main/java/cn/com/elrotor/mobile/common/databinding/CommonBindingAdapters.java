package cn.com.elrotor.mobile.common.databinding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.ExpandableTextView;

/**
 * The binding adapters the layouts share.
 */
public class CommonBindingAdapters {

    /** Loads a picture by its URL; the placeholder shows while it loads, or when it can't. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_pic).error(R.drawable.default_pic).centerCrop())
                .into(view);
    }

    /** Shows a description in its foldable text view. */
    public static void setExpandableText(ExpandableTextView view, String text) {
        view.setText(text);
    }
}
