/*
 * Abstract binding type of its layout; the Impl subclass supplies the binding methods and the root
 * tag.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_news_indicator.xml (no variables).
 */
public abstract class FragmentNewsIndicatorBinding extends ViewDataBinding {
    protected FragmentNewsIndicatorBinding(DataBindingComponent component, @NonNull View root) {
        // Zero observed fields: the layout declares none.
        super(component, root, 0);
    }
}
