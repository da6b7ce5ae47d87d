/*
 * Binding for activity_tougao_list, built by DataBinderMapperImpl for that layout id. The
 * constructor finds the back button, title, refresh layout and list by id and tags the root.
 * Because nothing is bound, each binding hook does nothing and reports nothing pending, accepted
 * or changed.
 */
package cn.com.elrotor.mobile.xhnmessage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnmessage.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout activity_tougao_list, which binds no variables; its views are looked up by id.
 */
public class ActivityTougaoListBinding extends ViewDataBinding {
    /**
     * Each of these is null if the layout has no view with that id.
     */
    public final View backButton;
    public final TextView titleView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ActivityTougaoListBinding(DataBindingComponent component, View root) {
        // 0 because the layout has no observable fields to track.
        super(component, root, 0);
        backButton = root.findViewById(R.id.backButton);
        titleView = root.findViewById(R.id.titleView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        // Tags the root with this binding so it can be looked up from the view later.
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
        // Nothing is ever pending because nothing is bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false tells the caller that no variable id is accepted.
        return false;
    }
}
