/*
 * A concrete binding for the read-history screen's layout that declares no variables, so every
 * binding hook is empty and nothing is ever pending.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout activity_read_history (what data binding would generate; no variables).
 */
public class ActivityReadHistoryBindingImpl extends ActivityReadHistoryBinding {
    public ActivityReadHistoryBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id, so any setVariable call reports the variable as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
