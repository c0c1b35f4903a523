/*
 * Holds the three views of the banner_video layout: a cover image, its surrounding RelativeLayout
 * and a StandardGSYVideoPlayer. It also provides static ways to create the binding. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.banner_video, while bind wraps a
 * view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class BannerVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * The subclass supplies the views in this fixed order, so the player must be the last argument
   * after the two cover views.
   */
  protected BannerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, RelativeLayout rlCover, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.rlCover = rlCover;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerVideoBinding>inflateInternal(inflater, R.layout.banner_video, root, attachToRoot, component);
  }

  @NonNull
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout parameters taken from
    // a parent.
    return ViewDataBinding.<BannerVideoBinding>inflateInternal(inflater, R.layout.banner_video, null, false, component);
  }

  public static BannerVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the banner_video layout id and narrows it to this type.
    return (BannerVideoBinding)bind(component, view, R.layout.banner_video);
  }
}
