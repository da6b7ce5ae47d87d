package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's confirm popup (see com.lxj.xpopup.XPopup): title, message, and a cancel
 * and a confirm button; either button closes it and calls its listener.
 */
public class ConfirmPopupView extends BasePopupView {

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        addView(contentView);
        // The title, message and buttons are plain views built here in a default horizontal row,
        // whereas the library inflates its own styled confirm layout for this popup.
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(cancelBtnText);
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
        buttons.addView(cancel);
        Button confirm = new Button(context);
        confirm.setText(confirmBtnText);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        buttons.addView(confirm);
        addView(buttons);
    }
}
