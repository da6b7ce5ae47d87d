package com.evnedor.wxhn.newslist;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.databinding.FragmentBaseMvvmNewsListBinding;
import com.evnedor.wxhn.newslist.databinding.FragmentNewsCategoryBinding;
import com.evnedor.wxhn.newslist.databinding.Hot24NewsItemBinding;
import com.evnedor.wxhn.newslist.databinding.ItemSubEditorBinding;

/**
 * Maps the news-list module's data-bound layouts to their bindings, by layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_news_category) {
            return new FragmentNewsCategoryBinding(component, view);
        }
        if (layoutId == R.layout.fragment_base_mvvm_news_list) {
            return new FragmentBaseMvvmNewsListBinding(component, view);
        }
        if (layoutId == R.layout.item_sub_editor) {
            return new ItemSubEditorBinding(component, view);
        }
        if (layoutId == R.layout.hot24_news_item) {
            return new Hot24NewsItemBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
