/*
 * Declares the typed binding for the voc_video_view layout. It holds the cover image, the video
 * frame and the banner prepare view, and has no bindable variable. The static inflate and bind
 * overloads mirror each other. Those without a component use
 * DataBindingUtil.getDefaultComponent(), and all end in ViewDataBinding.inflateInternal or bind
 * with this layout id and a cast.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.video.view.BannerPrepareView;

import com.evnedor.wxhn.newslist.R;

public abstract class VocVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final BannerPrepareView bannerView;

  /**
   * Only stores the three view references. The local field count passed up comes from the concrete
   * subclass.
   */
  protected VocVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, FrameLayout flVideo, BannerPrepareView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.flVideo = flVideo;
    this.bannerView = bannerView;
  }

  @NonNull
  public static VocVideoViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VocVideoViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VocVideoViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to the given root. The returned
    // binding still refers to this layout's own views.
    return (VocVideoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.voc_video_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VocVideoViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VocVideoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.voc_video_view, null, false, component);
  }

  public static VocVideoViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VocVideoViewBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a voc_video_view layout, or the cast of the returned binding
    // fails.
    return (VocVideoViewBinding)ViewDataBinding.bind(component, view, R.layout.voc_video_view);
  }
}
