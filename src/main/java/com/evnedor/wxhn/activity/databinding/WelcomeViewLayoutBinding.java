/*
 * Looks up the welcome layout's five views by id once, in the constructor, and exposes them as
 * final fields. setViewModel only stores the AdBannerViewModel. executeBindings is empty and
 * setVariable accepts no variable id.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.basenewslist.views.ad.AdBannerView;
import com.evnedor.wxhn.newslist.basenewslist.views.ad.AdBannerViewModel;
import com.hdfb.moment.R;

/**
 * Binding of layout welcome_view_layout: the placeholder and ad pages, the skip button and the
 * bottom area. Its one
 * variable is the ad banner's view model.
 */
public class WelcomeViewLayoutBinding extends ViewDataBinding {
    public final ViewFlipper viewFlipper;
    public final ImageView welcomeImage;
    public final AdBannerView adBannerView;
    public final View bottomLayout;
    public final TextView tvJumpCount;

    private AdBannerViewModel viewModel;

    public WelcomeViewLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Each lookup yields null if that id is absent from the root's tree.
        viewFlipper = root.findViewById(R.id.viewFlipper);
        welcomeImage = root.findViewById(R.id.welcomeImage);
        adBannerView = root.findViewById(R.id.adBannerView);
        bottomLayout = root.findViewById(R.id.bottomLayout);
        tvJumpCount = root.findViewById(R.id.tv_jump_count);
        // Tags the root with this binding once all views are found.
        setRootTag(root);
    }

    /**
     * Only stores the model; nothing here pushes it into the views.
     */
    public void setViewModel(AdBannerViewModel viewModel) {
        this.viewModel = viewModel;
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
        // The model can be set only through setViewModel, not by variable id.
        return false;
    }
}
