package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/** Stand-in for XPopup's loading popup (see com.lxj.xpopup.XPopup): a spinner over its text. */
public class LoadingPopupView extends BasePopupView {

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(title);
        addView(text);
    }
}
