package cn.com.elrotor.mobile.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/**
 * News titles with a tag in front.
 */
public class TagUtil {

    /**
     * The title led by the tag name in its font colour on its first background colour; the title
     * alone when there is no tag. Colours are "#RRGGBB" texts; one that doesn't parse is left out.
     */
    public static CharSequence createTagTitle(String tagName, String title, String fontColor, List<String> backgroundColors) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(tagName)) {
            builder.append(tagName);
            Integer font = parseColor(fontColor);
            if (font != null) {
                builder.setSpan(new ForegroundColorSpan(font), 0, tagName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Integer background = backgroundColors == null || backgroundColors.isEmpty() ? null : parseColor(backgroundColors.get(0));
            if (background != null) {
                builder.setSpan(new BackgroundColorSpan(background), 0, tagName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(' ');
        }
        if (title != null) {
            builder.append(title);
        }
        return builder;
    }

    private static Integer parseColor(String color) {
        try {
            return TextUtils.isEmpty(color) ? null : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
