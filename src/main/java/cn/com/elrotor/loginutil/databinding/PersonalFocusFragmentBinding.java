/*
 * Gives typed access to the pull-to-refresh container and the list of the followed-accounts page.
 * The constructor looks both up by id and tags the root with the binding. It has no variables, so
 * every binding hook does nothing or answers no.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout personal_focus_fragment, which binds no variables; its views are looked up by
 * id.
 */
public class PersonalFocusFragmentBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public PersonalFocusFragmentBinding(DataBindingComponent component, View root) {
        // A local field count of 0 means no observable field is tracked.
        super(component, root, 0);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        // Either field is null if the inflated layout lacks that id.
        recyclerView = root.findViewById(R.id.recycler_view);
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
        return false;
    }
}
