/*
 * Declares the typed binding for the news_list_item_witness layout. It exposes the layout's views
 * as final fields, holds a bindable WitnessViewModel, and offers static entry points that inflate
 * the layout or bind an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result to this type. A
 * concrete subclass supplies setViewModel and the work of copying the view model onto the views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.witnessview.WitnessViewModel;

public abstract class NewsListItemWitnessBinding extends ViewDataBinding {
  @NonNull
  public final NewsListItemCommonBottomViewBinding commonBottomView;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final VocTextView tvTitle;

  @NonNull
  public final View listLine;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final VocTextView tvSource;

  /**
   * Written only by the subclass's setViewModel. It stays null until a view model is set, so
   * getViewModel can return null.
   */
  @Bindable
  protected WitnessViewModel mViewModel;

  protected NewsListItemWitnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsListItemCommonBottomViewBinding commonBottomView, ImageView ivVideoPlay,
      ImageView ivCover, VocTextView tvTitle, View listLine, LinearLayout llContent,
      VocTextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBottomView = commonBottomView;
    this.ivVideoPlay = ivVideoPlay;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.listLine = listLine;
    this.llContent = llContent;
    this.tvSource = tvSource;
  }

  /**
   * Implementations store the model and schedule a rebind. The views change on the next binding
   * pass, not during this call.
   */
  public abstract void setViewModel(@Nullable WitnessViewModel viewModel);

  @Nullable
  public WitnessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemWitnessBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemWitnessBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemWitnessBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewsListItemWitnessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_witness, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsListItemWitnessBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is not added to any view
    // group and has no parent layout params.
    return (NewsListItemWitnessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_witness, null, false, component);
  }

  public static NewsListItemWitnessBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemWitnessBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must come from news_list_item_witness. The cast fails if the binding returned for
    // it is of another type.
    return (NewsListItemWitnessBinding)ViewDataBinding.bind(component, view, R.layout.news_list_item_witness);
  }
}
