/*
 * Typed binding for the cardlist_recyclerviewitem layout: it exposes the layout's TimelineView and
 * holds a bindable ListcardItemViewModel. The inflate and bind overloads fall back to the default
 * binding component and end in ViewDataBinding's inflateInternal or bind with this layout id. The
 * implementing subclass supplies the view and implements setViewModel.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.listcard.ListcardItemViewModel;
import com.github.vipulasri.timelineview.TimelineView;

public abstract class CardlistRecyclerviewitemBinding extends ViewDataBinding {
  @NonNull
  public final TimelineView timeline;

  /**
   * Set through the subclass's setViewModel, which sets a dirty bit and requests a rebind that
   * copies the model's content into the item's text view.
   */
  @Bindable
  protected ListcardItemViewModel mViewModel;

  /**
   * The implementation passes the view found under R.id.timeline, slot 2 of its bindings array,
   * along with 0 local fields.
   */
  protected CardlistRecyclerviewitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimelineView timeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeline = timeline;
  }

  public abstract void setViewModel(@Nullable ListcardItemViewModel viewModel);

  @Nullable
  public ListcardItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, with no parent and no attaching.
   */
  @NonNull
  public static CardlistRecyclerviewitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardlistRecyclerviewitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call that takes a parent ends here; it casts the result of inflateInternal for
   * this layout id.
   */
  @NonNull
  @Deprecated
  public static CardlistRecyclerviewitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CardlistRecyclerviewitemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cardlist_recyclerviewitem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardlistRecyclerviewitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CardlistRecyclerviewitemBinding)ViewDataBinding.<CardlistRecyclerviewitemBinding>inflateInternal(inflater, R.layout.cardlist_recyclerviewitem, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, using the default component.
   */
  public static CardlistRecyclerviewitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardlistRecyclerviewitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardlistRecyclerviewitemBinding)bind(component, view, R.layout.cardlist_recyclerviewitem);
  }
}
