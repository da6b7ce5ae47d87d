package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for DslTabLayout (JitPack only): its child views are the tabs, side by side; a tap
 * selects a tab, and the selected one is shown in its selected state (setSelected).
 */
public class DslTabLayout extends LinearLayout {

    /** Told when a tab is selected, by a tap or by setCurrentItem. */
    public interface OnSelectIndexChangeListener {
        void onSelectIndexChange(int index, boolean fromUser);
    }

    private int currentItemIndex = -1;
    private OnSelectIndexChangeListener listener;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectIndexChangeListener(OnSelectIndexChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setCurrentItem(int index) {
        select(index, false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        child.setOnClickListener(v -> select(indexOfChild(v), true));
        if (currentItemIndex < 0) {
            select(0, false);
        } else {
            child.setSelected(indexOfChild(child) == currentItemIndex);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (getChildCount() == 0) {
            currentItemIndex = -1;
        }
    }

    private void select(int index, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        boolean changed = index != currentItemIndex;
        currentItemIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (changed && listener != null) {
            listener.onSelectIndexChange(index, fromUser);
        }
    }
}
