/*
 * createChannelButton builds one flat, text-only radio button per sub-channel. The button is sized
 * to its text and to the strip's height, and is ready to add to a RadioGroup.
 */
package com.evnedor.wxhn.newslist.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evnedor.wxhn.newslist.R;

/**
 * Builds the buttons of a category page's sub-channel strip.
 */
public class SecondChannelViewUtil {
    /** A button titled after the sub-channel; its tag is its page index. */
    public static View createChannelButton(Context context, int index, String classId, String title, boolean checked, View.OnClickListener listener) {
        RadioButton button = new RadioButton(context);
        // A unique id lets RadioGroup track which button is checked.
        button.setId(View.generateViewId());
        // Removes the radio circle, leaving only the text on the background drawable.
        button.setButtonDrawable(null);
        button.setBackgroundResource(R.drawable.second_channel_button_bg);
        button.setGravity(Gravity.CENTER);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.x13);
        button.setPadding(padding, 0, padding, 0);
        button.setText(title);
        // Stored as an Integer, so a listener reads it back with (Integer) v.getTag().
        button.setTag(index);
        // When a checked button is added, RadioGroup makes it the checked one and unchecks any
        // earlier button.
        button.setChecked(checked);
        button.setOnClickListener(listener);
        button.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT));
        return button;
    }
}
