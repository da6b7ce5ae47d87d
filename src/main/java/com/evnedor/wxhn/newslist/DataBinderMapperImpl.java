package com.evnedor.wxhn.newslist;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.databinding.ActivityReadHistoryBindingImpl;

/**
 * The news-list module's data-binding mapper: layout id to binding (what data binding would
 * generate).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_read_history && "layout/activity_read_history_0".equals(view.getTag())) {
            return new ActivityReadHistoryBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_read_history_0".equals(tag) ? R.layout.activity_read_history : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
