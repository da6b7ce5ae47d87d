package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's bottom list (see com.lxj.xpopup.XPopup): a title over one row per entry;
 * tapping a row closes the popup and reports the row's position and text.
 */
public class BottomListPopupView extends BasePopupView {

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        int rowPadding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, rowPadding, 0, rowPadding);
            row.setOnClickListener(v -> {
                dismiss();
                if (selectListener != null) selectListener.onSelect(position, data[position]);
            });
            addView(row);
        }
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }
}
