/*
 * Implements the witness item binding. It maps the inflated views by slot index, records pending
 * work in a bit mask, and copies WitnessViewModel fields onto the views in executeBindings. Bit
 * 0x1 marks a change in the included bottom-view binding, 0x2 a newly set view model and 0x4 a
 * full invalidation. Views are written only when 0x2 or 0x4 is pending. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel;

public class NewsListItemWitnessBindingImpl extends NewsListItemWitnessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. Slot 0, the root LinearLayout, includes the common bottom-view
        // layout, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"news_list_item_common_bottom_view"}, new int[] {5}, new int[] {R.layout.news_list_item_common_bottom_view});
        // Views with ids that no expression touches: the video-play icon at slot 6 and the list
        // line at slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_play, 6);
        sViewsWithIds.put(R.id.list_line, 7);
    }
    @NonNull
    private final View bottomDivider;
    /**
     * All bits set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewsListItemWitnessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-element array with the views and the included binding, placed
        // by the slot indices above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsListItemWitnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field, id 0, which is the included
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (NewsListItemCommonBottomViewBinding) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (VocTextView) bindings[3]
            , (View) bindings[7]
            , (LinearLayout) bindings[0]
            , (VocTextView) bindings[2]
            );
        this.setContainedBinding(this.commonBottomView);
        // Clears the tags the layout carried for slot mapping, now that mapBindings has read them.
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        this.llContent.setTag(null);
        // Slot 1 is kept only in this class. It is the divider whose visibility follows the tag
        // colour.
        this.bottomDivider = (View) bindings[1];
        this.bottomDivider.setTag(null);
        this.tvSource.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask that executeBindings checks, so the next pass
                // rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        commonBottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings also runs it.
        if (commonBottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WitnessViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is rejected and returns false, so the caller knows
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WitnessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2 under the same lock that executeBindings uses to read and clear the
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner to the included binding as well, so both bindings observe under the same
        // lifecycle.
        commonBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included bottom-view binding registered by
                // setContainedBinding.
                return onBottomViewChange((NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomViewChange(NewsListItemCommonBottomViewBinding BottomView, int fieldId) {
        // Only a whole-object change sets 0x1. That bit is outside the 0x6 mask, so it writes none
        // of this layout's own views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask in one locked step. A change made after this point sets a new
        // bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cardBgColor = null;
        String landmarks = null;
        int tvSourceAndroidVisibility = 0;
        String iconUrl = null;
        WitnessViewModel viewModel = mViewModel;
        CommonBottomViewModel viewModelBottomViewModel = null;
        String viewModelTitle = null;
        int isTagEmptyViewVISIBLEViewVISIBLEGONE = 0;
        String cardBgTagColor = null;
        boolean isTagEmpty = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, every string stays null and the bottom view model is
                // null. The tag colour then counts as empty.
                if (viewModel != null) {
                    // read viewModel.bottomViewModel
                    viewModelBottomViewModel = viewModel.bottomViewModel;
                    // read viewModel.cardBgTagColor
                    cardBgTagColor = viewModel.cardBgTagColor;
                    // read viewModel.landmarks
                    landmarks = viewModel.landmarks;
                    // read viewModel.iconUrl
                    iconUrl = viewModel.iconUrl;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.cardBgColor
                    cardBgColor = viewModel.cardBgColor;
                }


                // read TextUtils.isEmpty(viewModel.cardBgTagColor)
                isTagEmpty = TextUtils.isEmpty(cardBgTagColor);
            // Picks flag bits from the emptiness of the tag colour. The visibility values are
            // computed from the same test in the lines that follow.
            if((dirtyFlags & 0x6L) != 0) {
                if(isTagEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(viewModel.cardBgTagColor) ? View.VISIBLE : View.GONE
                isTagEmptyViewVISIBLEViewVISIBLEGONE = ((isTagEmpty) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(!isTagEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !TextUtils.isEmpty(viewModel.cardBgTagColor)
                isTagEmpty = !isTagEmpty;


                // read !TextUtils.isEmpty(viewModel.cardBgTagColor) ? View.VISIBLE : View.GONE
                tvSourceAndroidVisibility = ((isTagEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a cardBgTagColor of null or "" gives a VISIBLE divider and a GONE tvSource. Any
        // non-empty colour gives the reverse. tvSource then receives a gradient built from the tag
        // colour, the card colour and the landmarks.
        if ((dirtyFlags & 0x6L) != 0) {

            this.commonBottomView.setViewModel(viewModelBottomViewModel);
            CommonBindingAdapters.loadImage(this.ivCover, iconUrl);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            this.bottomDivider.setVisibility(isTagEmptyViewVISIBLEViewVISIBLEGONE);
            this.tvSource.setVisibility(tvSourceAndroidVisibility);
            GradientDrawableUtil.setGradientBackground(this.tvSource, cardBgTagColor, cardBgColor, landmarks);
        }
        // Runs outside the 0x6 check, so the included binding executes its own pending bindings
        // even when nothing here changed.
        executeBindingsOn(commonBottomView);
    }
}
