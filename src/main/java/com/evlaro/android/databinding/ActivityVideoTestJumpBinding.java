/*
 * Wraps the activity_video_test_jump layout, exposing its StandardGSYVideoPlayer as the final
 * videoPlayer field. The inflate overloads build the tree from the layout, and the bind overloads
 * wrap one already built. Overloads lacking a component argument pass DataBindingUtil's default
 * component to the deprecated versions, which are the only ones that name the layout id.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoTestJumpBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  protected ActivityVideoTestJumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityVideoTestJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTestJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTestJumpBinding>inflateInternal(inflater, R.layout.activity_video_test_jump, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoTestJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTestJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the player's tree stays detached until the caller adds
    // getRoot() to a container or window.
    return ViewDataBinding.<ActivityVideoTestJumpBinding>inflateInternal(inflater, R.layout.activity_video_test_jump, null, false, component);
  }

  public static ActivityVideoTestJumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoTestJumpBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_video_test_jump. The base helper returns its binding,
    // and the cast narrows the type.
    return (ActivityVideoTestJumpBinding)bind(component, view, R.layout.activity_video_test_jump);
  }
}
