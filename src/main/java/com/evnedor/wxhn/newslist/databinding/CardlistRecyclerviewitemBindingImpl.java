/*
 * Concrete binding for cardlist_recyclerviewitem: it locates three views and copies the view
 * model's SpannableStringBuilder content into a text view on each rebind. The constructor maps the
 * tree into a 3-slot array, clears the tags on the root and the text view, and calls
 * invalidateAll. setViewModel sets bit 0x1 and requests a rebind, and executeBindings takes and
 * clears the bits under a lock before writing the text.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

public class CardlistRecyclerviewitemBindingImpl extends CardlistRecyclerviewitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the timeline is found by id, at slot 2; slot 0 is the root and slot 1 the bound text
     * view, and the constructor clears the tags on both.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeline, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Kept private here; the parent class exposes only timeline, so callers cannot reach this view
     * through the binding's public fields.
     */
    @NonNull
    private final cn.com.elrotor.mobile.base.widget.VocAppCompatTextView contentText;

    public CardlistRecyclerviewitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the text view and the timeline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardlistRecyclerviewitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.vipulasri.timelineview.TimelineView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (cn.com.elrotor.mobile.base.widget.VocAppCompatTextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and overwrites the all-ones initial value during
                // construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel; a value of another type under that id throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared together under the lock, so a setViewModel that arrives
        // meanwhile schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder viewModelContent = null;
        com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardItemViewModel viewModel = mViewModel;

        // Runs when either bit 0x1 or 0x2 is set; a null model leaves viewModelContent null, and
        // that null is what the adapter receives.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
