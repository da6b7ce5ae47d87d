/*
 * Typed view holder for the ben_video_detail_view_v2 layout: it keeps final references to the
 * layout's views and a bindable VideoViewModel. The static inflate and bind methods fall back to
 * the default binding component when none is given. They end in ViewDataBinding's inflateInternal
 * or bind with this layout id, and the result is cast to this type. The implementing subclass
 * supplies each view through the constructor and implements setViewModel, and a model change
 * drives the two text bindings.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.views.ExpandableTextView;
import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;

import com.airbnb.lottie.LottieAnimationView;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.views.video.VideoViewModel;
import com.like.LikeButton;

/**
 * Every view field is public, final and assigned once in the constructor, so none of them changes
 * afterwards.
 */
public abstract class BenVideoDetailViewV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnTitleContent;

  @NonNull
  public final ViewFlipper btnViewFlipper;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout compilationLayout;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  /**
   * LikeButton for the view with id iv_zan, found at slot 28 of the implementation's bindings
   * array.
   */
  @NonNull
  public final LikeButton zanButton;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final LinearLayout leftMenu;

  @NonNull
  public final RelativeLayout liveLayout;

  @NonNull
  public final LiveStateView liveState;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LottieAnimationView lottieState;

  /**
   * In the implementation this view receives viewModel.absContent through
   * CommonBindingAdapters.setExpandableText on each rebind.
   */
  @NonNull
  public final ExpandableTextView expandableContent;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView rhythm;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView shareImage1;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final TextView checkAllText;

  /**
   * In the implementation this view receives viewModel.getCommentCount() as its text on each
   * rebind.
   */
  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView compilationText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView zanText;

  @NonNull
  public final ViewFlipper shareFlipper;

  @NonNull
  public final FrameLayout zanLayout;

  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * The implementation passes each view, cast from its bindings array, in this exact parameter
   * order, so reordering parameters here needs the matching change there; it passes 0 as
   * _localFieldCount because it watches no observable fields.
   */
  protected BenVideoDetailViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnShare, LinearLayout btnTitleContent, ViewFlipper btnViewFlipper,
      LinearLayout commentLayout, LinearLayout compilationLayout, FrameLayout headLayout,
      ImageView ivHead, ImageView ivThumb, ImageView ivVip, LikeButton zanButton,
      LinearLayout channelLayout, LinearLayout leftMenu, RelativeLayout liveLayout,
      LiveStateView liveState, ImageView loadingView, LinearLayout locationLayout,
      LottieAnimationView lottieState, ExpandableTextView expandableContent, ImageView playButton,
      ImageView rhythm, SeekBar seekBar, ImageView shareImage, ImageView shareImage1,
      TextView channelText, TextView checkAllText, TextView commentCountText,
      TextView compilationText, TextView contentText, TextView liveText, TextView locationText,
      TextView timeText, TextView titleText, TextView zanText, ViewFlipper shareFlipper,
      FrameLayout zanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.btnTitleContent = btnTitleContent;
    this.btnViewFlipper = btnViewFlipper;
    this.commentLayout = commentLayout;
    this.compilationLayout = compilationLayout;
    this.headLayout = headLayout;
    this.ivHead = ivHead;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.zanButton = zanButton;
    this.channelLayout = channelLayout;
    this.leftMenu = leftMenu;
    this.liveLayout = liveLayout;
    this.liveState = liveState;
    this.loadingView = loadingView;
    this.locationLayout = locationLayout;
    this.lottieState = lottieState;
    this.expandableContent = expandableContent;
    this.playButton = playButton;
    this.rhythm = rhythm;
    this.seekBar = seekBar;
    this.shareImage = shareImage;
    this.shareImage1 = shareImage1;
    this.channelText = channelText;
    this.checkAllText = checkAllText;
    this.commentCountText = commentCountText;
    this.compilationText = compilationText;
    this.contentText = contentText;
    this.liveText = liveText;
    this.locationText = locationText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.zanText = zanText;
    this.shareFlipper = shareFlipper;
    this.zanLayout = zanLayout;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind; null is accepted, and
   * the bindings then receive null values.
   */
  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and inflates with no parent and without attaching.
   */
  @NonNull
  public static BenVideoDetailViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot adds the inflated tree to it.
   */
  @NonNull
  public static BenVideoDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call that takes a parent ends here; it passes the layout id and the given
   * component to inflateInternal and casts the result.
   */
  @NonNull
  @Deprecated
  public static BenVideoDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BenVideoDetailViewV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.ben_video_detail_view_v2, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, with no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static BenVideoDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BenVideoDetailViewV2Binding)ViewDataBinding.<BenVideoDetailViewV2Binding>inflateInternal(inflater, R.layout.ben_video_detail_view_v2, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, using the default component.
   */
  public static BenVideoDetailViewV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.bind so the view is matched to this layout's binding.
   */
  @Deprecated
  public static BenVideoDetailViewV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (BenVideoDetailViewV2Binding)bind(component, view, R.layout.ben_video_detail_view_v2);
  }
}
