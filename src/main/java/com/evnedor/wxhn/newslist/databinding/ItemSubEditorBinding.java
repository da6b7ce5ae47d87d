/*
 * Holds one item's date header, date footer and title views, looked up by id when the binding is
 * built. With no variables, every binding hook does nothing.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import com.evnedor.wxhn.newslist.R;

/**
 * What the data binding compiler would make for its layout: its views by id (no variables).
 */
public class ItemSubEditorBinding extends ViewDataBinding {
    public final TextView dateHeader;
    public final TextView dateFooter;
    public final TextView titleText;

    public ItemSubEditorBinding(DataBindingComponent component, @NonNull View root) {
        // Declares no observed fields, so no property-change listeners are registered.
        super(component, root, 0);
        dateHeader = root.findViewById(R.id.date_header);
        dateFooter = root.findViewById(R.id.date_footer);
        titleText = root.findViewById(R.id.title_text);
        // Tags the root so that DataBindingUtil.getBinding(root) returns this binding for reuse.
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
        // Returns false for any id, since the layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
