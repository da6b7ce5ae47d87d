/*
 * Wraps the live fragment's root view for the data binding framework. It looks up no child views
 * and has no variables, so every binding-pass method is empty or returns false.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_video_live (what the data binding compiler would make) (no views or variables are bound).
 */
public class FragmentVideoLiveBinding extends ViewDataBinding {
    public FragmentVideoLiveBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tags the root with this binding so it can be found from the view.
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
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
