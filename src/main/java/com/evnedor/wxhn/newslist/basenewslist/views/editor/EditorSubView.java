/*
 * Binds one editor's-pick row: its title and a date header made from the router's publish time.
 * Rows without a router are left as they were.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.editor;

import android.content.Context;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemSubEditorBinding;

/**
 * A row of the chief editor's picks: the title, under its day's date header when the row opens a
 * day.
 */
public class EditorSubView extends BaseNewsListItemView<ItemSubEditorBinding, BaseViewModel> {
    public EditorSubView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_sub_editor;
    }

    /**
     * Tapping the row does nothing.
     */
    @Override
    public void onRootClick(View view) {
    }

    @Override
    public void setDataToView(BaseViewModel viewModel) {
        // With no router there is nothing to show, so the views are left unchanged.
        if (viewModel.getRouter() == null) {
            return;
        }
        dataBinding.titleText.setText(viewModel.getRouter().title);
        // publishTime is in seconds and is multiplied by 1000 for Date's milliseconds. It is
        // formatted in the device's time zone as year, month and day with no leading zeros, and
        // the header text is set on every row.
        dataBinding.dateHeader.setText(new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(new Date(viewModel.getRouter().publishTime * 1000L)));
    }
}
