/*
 * Gives typed access to the seven named views of the activity_site_patrol layout: two buttons, a
 * frame container and four text views. Nothing in this class reacts to the views; whatever screen
 * holds the binding reads and updates them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_site_patrol, and each bind overload ends
 * in the superclass bind with the same id. Renaming the layout therefore means changing three call
 * sites.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

@SuppressWarnings("unused")
public abstract class ActivitySitePatrolBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnStartStop;

  /**
   * Held as a plain FrameLayout, and any children it holds are not exposed by this binding.
   */
  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFenceStatus;

  @NonNull
  public final TextView tvPointCount;

  @NonNull
  public final TextView tvPrivacyBlock;

  /**
   * Parameters are in alphabetical order of the field names and must match the order the subclass
   * uses. The four TextViews share a type, so a swap would compile silently.
   */
  protected ActivitySitePatrolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHistory, Button btnStartStop, FrameLayout flMapContainer, TextView tvDuration,
      TextView tvFenceStatus, TextView tvPointCount, TextView tvPrivacyBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHistory = btnHistory;
    this.btnStartStop = btnStartStop;
    this.flMapContainer = flMapContainer;
    this.tvDuration = tvDuration;
    this.tvFenceStatus = tvFenceStatus;
    this.tvPointCount = tvPointCount;
    this.tvPrivacyBlock = tvPrivacyBlock;
  }

  @NonNull
  public static ActivitySitePatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then inflates into root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySitePatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySitePatrolBinding>inflateInternal(inflater, R.layout.activity_site_patrol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySitePatrolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySitePatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySitePatrolBinding>inflateInternal(inflater, R.layout.activity_site_patrol, null, false, component);
  }

  public static ActivitySitePatrolBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated activity_site_patrol layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySitePatrolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySitePatrolBinding)bind(component, view, R.layout.activity_site_patrol);
  }
}
