/*
 * Passes the cover image, video frame and banner view to VocVideoViewBinding's constructor, then
 * leaves every binding hook empty.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.video.view.BannerPrepareView;

import com.evnedor.wxhn.newslist.R;

/**
 * The voc_video_view binding: its three views by id; no variables, so nothing is ever pending.
 */
public class VocVideoViewBindingImpl extends VocVideoViewBinding {

    public VocVideoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are looked up inside the super() call, because the superclass constructor
        // takes them as arguments. Each cast fails with ClassCastException if the layout holds
        // another view type under that id.
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.iv_cover),
                (FrameLayout) root.findViewById(R.id.fl_video), (BannerPrepareView) root.findViewById(R.id.banner_view));
        // Tags the root so that DataBindingUtil.getBinding(root) finds this binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }
}
