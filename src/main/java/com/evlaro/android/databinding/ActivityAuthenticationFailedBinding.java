/*
 * Holds typed references to the views of the activity_authentication_failed layout, and offers
 * static factories that either inflate that layout or attach to a view tree already built from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and
 * every bind overload ends in ViewDataBinding.bind. The concrete subclass the library returns
 * fills the six final view fields through the protected constructor. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityAuthenticationFailedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivAuthenResult;

  @NonNull
  public final RecyclerView mFileRecycleView;

  @NonNull
  public final RecyclerView mImgRecycleView;

  @NonNull
  public final TextView tvAuthenResult;

  @NonNull
  public final TextView tvRefuseReason;

  /**
   * Only subclasses call this. Each view is stored as passed, and _localFieldCount tells the base
   * class how many observable local fields it must track.
   */
  protected ActivityAuthenticationFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView ivAuthenResult,
      RecyclerView mFileRecycleView, RecyclerView mImgRecycleView, TextView tvAuthenResult,
      TextView tvRefuseReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivAuthenResult = ivAuthenResult;
    this.mFileRecycleView = mFileRecycleView;
    this.mImgRecycleView = mImgRecycleView;
    this.tvAuthenResult = tvAuthenResult;
    this.tvRefuseReason = tvRefuseReason;
  }

  @NonNull
  public static ActivityAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component first, so callers that do not manage components never
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the returned binding always matches
    // activity_authentication_failed.
    return ViewDataBinding.<ActivityAuthenticationFailedBinding>inflateInternal(inflater, R.layout.activity_authentication_failed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, and its root
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityAuthenticationFailedBinding>inflateInternal(inflater, R.layout.activity_authentication_failed, null, false, component);
  }

  public static ActivityAuthenticationFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the existing view; the cast
    // narrows the returned ViewDataBinding to this type.
    return (ActivityAuthenticationFailedBinding)bind(component, view, R.layout.activity_authentication_failed);
  }
}
