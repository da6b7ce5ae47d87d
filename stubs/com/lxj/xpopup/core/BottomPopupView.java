package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

/**
 * Stand-in for XPopup's bottom sheet (see com.lxj.xpopup.XPopup): its layout
 * (getImplLayoutId) is inflated and onCreate called on the first show, in a dialog at the bottom of
 * the screen.
 */
public class BottomPopupView extends BasePopupView {
    private boolean created;

    public BottomPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        return super.show();
    }
}
