package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout activity_read_history (what data binding would generate; no variables).
 */
public abstract class ActivityReadHistoryBinding extends ViewDataBinding {
    protected ActivityReadHistoryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
