/*
 * Concrete binding for ben_video_detail_view_v2: it finds its views, keeps a dirty-bit mask and
 * copies two view model values into views. The constructor maps the view tree into a 36-slot
 * array, hands the slots to the parent constructor, clears tags and calls invalidateAll. Setting
 * the view model or invalidating sets a bit and requests a rebind. executeBindings then takes and
 * clears the bits, and if either of the two low bits was set it pushes absContent into the
 * expandable text view and the comment count into its text view.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

public class BenVideoDetailViewV2BindingImpl extends BenVideoDetailViewV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0, 1 and 2 are not listed because
     * they hold the root and the two bound views, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_thumb, 3);
        sViewsWithIds.put(R.id.btn_viewflipper, 4);
        sViewsWithIds.put(R.id.play_btn, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.live_layout, 7);
        sViewsWithIds.put(R.id.rhythm, 8);
        sViewsWithIds.put(R.id.tv_live, 9);
        sViewsWithIds.put(R.id.location_ll, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
        sViewsWithIds.put(R.id.btn_title_content, 12);
        sViewsWithIds.put(R.id.live_state, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_content, 15);
        sViewsWithIds.put(R.id.tv_checkall, 16);
        sViewsWithIds.put(R.id.layout_channel, 17);
        sViewsWithIds.put(R.id.tv_channel, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
        sViewsWithIds.put(R.id.compilation_ll, 20);
        sViewsWithIds.put(R.id.tv_compilation, 21);
        sViewsWithIds.put(R.id.seekBar, 22);
        sViewsWithIds.put(R.id.left_menu, 23);
        sViewsWithIds.put(R.id.head_ll, 24);
        sViewsWithIds.put(R.id.iv_head, 25);
        sViewsWithIds.put(R.id.iv_vip, 26);
        sViewsWithIds.put(R.id.zan_ll, 27);
        sViewsWithIds.put(R.id.iv_zan, 28);
        sViewsWithIds.put(R.id.tv_zan, 29);
        sViewsWithIds.put(R.id.comment_ll, 30);
        sViewsWithIds.put(R.id.btn_share, 31);
        sViewsWithIds.put(R.id.lottieState, 32);
        sViewsWithIds.put(R.id.vf_share, 33);
        sViewsWithIds.put(R.id.share_im, 34);
        sViewsWithIds.put(R.id.share_im1, 35);
    }
    /**
     * Root FrameLayout from slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public BenVideoDetailViewV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size, one more than the highest slot, 35 for share_im1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private BenVideoDetailViewV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot follows the parent's parameter order; for example, slot 31
        // (btn_share) becomes btnShare. The 0 local fields match onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ViewFlipper) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (com.like.LikeButton) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (cn.com.elrotor.mobile.common.views.livestateview.LiveStateView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (cn.com.elrotor.mobile.common.views.ExpandableTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ViewFlipper) bindings[33]
            , (android.widget.FrameLayout) bindings[27]
            );
        // Clears the tags on the views located during mapping; setRootTag then attaches this
        // binding to the root view, and invalidateAll schedules the first bind.
        this.expandableContent.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be rebound; it replaces the all-ones initial value
                // during construction, along with any bits still pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setViewModel or invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; a value of another type under that id fails the cast
        // with ClassCastException, and other ids change nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass that sees bit 0x1 reads the new
        // model; notifyPropertyChanged tells observers of the @Bindable property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared together under the lock, so a setViewModel during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAbsContent = null;
        // The model is read once into a local, so both values come from the same model.
        com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel viewModel = mViewModel;
        java.lang.String viewModelGetCommentCount = null;

        // 0x3 covers the model-changed bit 0x1 and the invalidate-all bit 0x2; with a null model
        // both values stay null, and null goes to both adapters.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.absContent
                    viewModelAbsContent = viewModel.absContent;
                    // read viewModel.getCommentCount()
                    viewModelGetCommentCount = viewModel.getCommentCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.setExpandableText(this.expandableContent, viewModelAbsContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, viewModelGetCommentCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
