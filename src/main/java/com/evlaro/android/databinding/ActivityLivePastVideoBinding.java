/*
 * Gives typed access to the one video player view in the activity_live_past_video layout. The
 * inflate overloads build a fresh view tree and the bind overloads wrap a tree that already
 * exists; all of them end in the ViewDataBinding base helpers, keyed by the same layout resource.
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

public abstract class ActivityLivePastVideoBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it always points at the player of the tree this
   * binding was made for.
   */
  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  protected ActivityLivePastVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer detailPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPlayer = detailPlayer;
  }

  @NonNull
  public static ActivityLivePastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivePastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLivePastVideoBinding>inflateInternal(inflater, R.layout.activity_live_past_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivePastVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivePastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied, and the
    // caller must place the root view itself.
    return ViewDataBinding.<ActivityLivePastVideoBinding>inflateInternal(inflater, R.layout.activity_live_past_video, null, false, component);
  }

  public static ActivityLivePastVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivePastVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLivePastVideoBinding)bind(component, view, R.layout.activity_live_past_video);
  }
}
