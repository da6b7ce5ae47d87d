/*
 * Gives the data binding framework the binding object for this module's layouts. getDataBinder
 * compares layoutId with five R.layout ids in turn and wraps the inflated view in the matching
 * binding, or returns null for any other id. The other lookups (several root views, tag to layout
 * id, BR id to name) answer null or 0 for every input.
 */
package cn.com.elrotor.mobile.xhnmedia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenKePersonalBinding;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentBenkeHomeBinding;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentBenkePersonalListBinding;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentVideoLiveBinding;
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemBenkeRecItemBinding;

/**
 * This module's data-bound layouts and their bindings (what the data binding compiler would make).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch passes the same component and view on, and the binding's constructor looks
        // up its child views in that view, so the view must come from the layout the id names.
        if (layoutId == R.layout.fragment_benke_home) {
            return new FragmentBenkeHomeBinding(component, view);
        } else if (layoutId == R.layout.fragment_benke_personal_list) {
            return new FragmentBenkePersonalListBinding(component, view);
        } else if (layoutId == R.layout.activity_ben_ke_personal) {
            return new ActivityBenKePersonalBinding(component, view);
        } else if (layoutId == R.layout.item_benke_rec_item) {
            return new ItemBenkeRecItemBinding(component, view);
        } else if (layoutId == R.layout.fragment_video_live) {
            return new FragmentVideoLiveBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
