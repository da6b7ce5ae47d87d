/*
 * Ties itself to its layout's root view and binds nothing else; the layout declares no variables
 * or expressions, so all update paths do nothing.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the data binding compiler would make for its layout (no variables, no expressions).
 */
public class ZhuantiExpandableParentItemBindingImpl extends ViewDataBinding {
    public ZhuantiExpandableParentItemBindingImpl(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // Lets the root view be mapped back to this binding.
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
        // With zero observed fields no change is ever reported.
        return false;
    }
}
