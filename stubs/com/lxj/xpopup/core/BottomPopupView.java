package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

/**
 * Stand-in for XPopup's bottom popup (see com.lxj.xpopup.XPopup): the subclass's layout
 * (getImplLayoutId), inflated on the first show, then onCreate, in a dialog at the bottom.
 */
public abstract class BottomPopupView extends BasePopupView {
    private boolean created;

    public BottomPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Called once the layout is in place: the subclass looks its views up here. */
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
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        return super.show();
    }
}
