package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Stand-in for SmartRefreshLayout 1.x's header package: the spinning material header.
 */
public class MaterialHeader extends ProgressBar implements RefreshHeader {

    /**
     * Unlike the library's header, it spins alike whether pulled or refreshing.
     */
    public MaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshing(boolean refreshing) {
    }
}
