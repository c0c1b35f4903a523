/*
 * Holds the FrameLayout container, the ImageView ivFlash and the TextView tvPicture from
 * activity_custom_capture, and offers static inflate and bind factories for that layout. The
 * overloads without a component forward to those that accept one, passing DataBindingUtil's
 * default component. Those resolve through ViewDataBinding.inflateInternal or the base bind with
 * the fixed layout id.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityCustomCaptureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final TextView tvPicture;

  /**
   * The fields are final and set exactly once here, after the base constructor records the root
   * view.
   */
  protected ActivityCustomCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMyContainer, ImageView ivFlash, TextView tvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMyContainer = flMyContainer;
    this.ivFlash = ivFlash;
    this.tvPicture = tvPicture;
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. LayoutInflater then ignores attachToRoot and returns the detached layout
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomCaptureBinding>inflateInternal(inflater, R.layout.activity_custom_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, so the result matches the first inflate overload called with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This is the same as the four-argument form with a null parent and false.
    return ViewDataBinding.<ActivityCustomCaptureBinding>inflateInternal(inflater, R.layout.activity_custom_capture, null, false, component);
  }

  public static ActivityCustomCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which layout's binding to build for view.
    return (ActivityCustomCaptureBinding)bind(component, view, R.layout.activity_custom_capture);
  }
}
