/*
 * Holds the four views of one Hot24 news row (city header, title, source and image), fetched by id
 * at construction. There are no variables, so nothing is filled automatically.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnedor.wxhn.newslist.R;

/**
 * What the data binding compiler would make for its layout: its views by id (no variables).
 */
public class Hot24NewsItemBinding extends ViewDataBinding {
    /**
     * This class never sets the header's text or visibility; the code that fills the row must do
     * it.
     */
    public final TextView cityHeader;
    public final TextView titleText;
    public final TextView sourceText;
    public final ImageView image;

    public Hot24NewsItemBinding(DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        cityHeader = root.findViewById(R.id.city_header);
        titleText = root.findViewById(R.id.title_text);
        sourceText = root.findViewById(R.id.source_text);
        image = root.findViewById(R.id.image);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the row view returns
        // it.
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
        // Returns false for any id; values are set on the view fields directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
