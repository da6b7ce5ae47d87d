/*
 * Holds no fields or variables: construction only tags the root, and every binding hook does
 * nothing or reports no change.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_h5_service, which binds no variables; its views are looked up by
 * id.
 */
public class FragmentH5ServiceBinding extends ViewDataBinding {

    public FragmentH5ServiceBinding(DataBindingComponent component, View root) {
        // Zero observable local fields, since the layout binds no variables.
        super(component, root, 0);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells callers that no variable id is accepted here.
        return false;
    }
}
