/*
 * Holds the category page's views: a horizontal strip with a radio group of channels, a pager, a
 * content layout, and a proxy for a view stub that builds its view only when inflated. No
 * variables are bound.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.evnedor.wxhn.newslist.R;

/**
 * What the data binding compiler would make for its layout: its views by id (no variables).
 */
public class FragmentNewsCategoryBinding extends ViewDataBinding {
    public final HorizontalScrollView channelScrollView;
    public final RadioGroup channelRadioGroup;
    public final ViewPager viewPager;
    public final LinearLayout contentLayout;
    /**
     * This wraps the stub rather than a view, because the real view exists only after inflation.
     * Read getRoot() or getBinding() on the proxy after that.
     */
    public final ViewStubProxy webviewStub;

    public FragmentNewsCategoryBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        channelScrollView = root.findViewById(R.id.channel_scroll_view);
        channelRadioGroup = root.findViewById(R.id.channel_radio_group);
        viewPager = root.findViewById(R.id.view_pager);
        contentLayout = root.findViewById(R.id.content_layout);
        // The ViewStubProxy constructor installs its own inflate listener on the stub. Any further
        // listener goes through the proxy's setOnInflateListener, not onto the stub directly.
        webviewStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.webview_stub));
        // Lets the proxy bind the inflated layout with this binding's component.
        webviewStub.setContainingBinding(this);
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
