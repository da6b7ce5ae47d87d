/*
 * Holds the three views of the base news-list fragment layout. They are looked up by id once, when
 * the binding is created, and the binding has no variables and no data-driven updates.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.evnedor.wxhn.newslist.R;

/**
 * What the data binding compiler would make for its layout: its views by id (no variables).
 */
public class FragmentBaseMvvmNewsListBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView tipsText;

    public FragmentBaseMvvmNewsListBinding(DataBindingComponent component, @NonNull View root) {
        // Declares zero observed fields, so the binding registers no property listeners and
        // onFieldChange has no field to report.
        super(component, root, 0);
        // Each lookup returns null if the layout has no view with that id, and the final field
        // then stays null.
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        tipsText = root.findViewById(R.id.tips_text);
        // Tags the root with this binding so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, executePendingBindings has nothing to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
