package cn.com.elrotor.mobile.common.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * A card's place label: the place's name on a background running from the tag colour to the card
 * colour.
 */
public class GradientDrawableUtil {

    public static void setGradientBackground(TextView view, String tagColor, String bgColor, String landmarks) {
        view.setText(landmarks);
        if (TextUtils.isEmpty(tagColor)) {
            view.setBackground(null);
            return;
        }
        int from = Color.parseColor(tagColor);
        int to = TextUtils.isEmpty(bgColor) ? from : Color.parseColor(bgColor);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{from, to});
        drawable.setCornerRadius(6f);
        view.setBackground(drawable);
    }
}
