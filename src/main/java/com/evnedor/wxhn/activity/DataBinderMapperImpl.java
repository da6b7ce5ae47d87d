package com.evnedor.wxhn.activity;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.activity.databinding.FragmentH5ServiceBinding;
import com.evnedor.wxhn.activity.databinding.WelcomeViewLayoutBinding;
import com.hdfb.moment.R;

/**
 * Maps the app module's layouts to their bindings. The layouts are plain ones (no compiler ran),
 * so they are told apart by their resource id alone.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.welcome_view_layout) {
            return new WelcomeViewLayoutBinding(component, view);
        }
        if (layoutId == R.layout.fragment_h5_service) {
            return new FragmentH5ServiceBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // none of the module's layouts has a merge root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // plain layouts carry no binding tags
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
