/*
 * Abstract binding for the about-us layout: nine final view fields plus static inflate and bind
 * factories. Every factory ends in a ViewDataBinding helper called with
 * R.layout.activity_about_us, which returns the concrete instance. The overloads without a
 * component argument only add DataBindingUtil.getDefaultComponent(). The constructor stores the
 * views it is given and looks nothing up.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final LinearLayout llWebDebug;

  @NonNull
  public final TextView tvAppBeiAn;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionDate;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvCurrentNew;

  @NonNull
  public final TextView tvUpdateNotice;

  /**
   * Views arrive in field-name order, not layout order, and each is stored in the field at the
   * same position. For example, the second argument becomes llCallPhone, so a subclass must pass
   * the views in exactly this order.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, LinearLayout llCallPhone, LinearLayout llWebDebug, TextView tvAppBeiAn,
      TextView tvAppVersion, TextView tvAppVersionDate, TextView tvCheckVersion,
      TextView tvCurrentNew, TextView tvUpdateNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llCallPhone = llCallPhone;
    this.llWebDebug = llWebDebug;
    this.tvAppBeiAn = tvAppBeiAn;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionDate = tvAppVersionDate;
    this.tvCheckVersion = tvCheckVersion;
    this.tvCurrentNew = tvCurrentNew;
    this.tvUpdateNotice = tvUpdateNotice;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root view has no parent.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_about_us; the helper's result is cast to this
    // type.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
