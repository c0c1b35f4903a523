/*
 * Exposes the views of the activity_system_setting layout as public final fields: three
 * LinearLayout rows and four TextViews, set once by the protected constructor and never
 * reassigned. Callers get an instance from an inflate overload, which builds a new view tree from
 * the layout, or from a bind overload, which wraps a tree that already exists. The short overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated ones. Only those
 * deprecated forms pass R.layout.activity_system_setting to the ViewDataBinding helpers. The class
 * is abstract, so each instance is a concrete subclass.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLogUpload;

  @NonNull
  public final LinearLayout llPrivacyDeclare;

  @NonNull
  public final LinearLayout llServerDeclare;

  @NonNull
  public final TextView tvDestroyAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacyDeclare;

  @NonNull
  public final TextView tvServerDeclare;

  protected ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLogUpload, LinearLayout llPrivacyDeclare, LinearLayout llServerDeclare,
      TextView tvDestroyAccount, TextView tvLogout, TextView tvPrivacyDeclare,
      TextView tvServerDeclare) {
    // The field count goes to ViewDataBinding, which tracks that many observable fields. The views
    // are stored in parameter order, so a subclass must pass them in exactly that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.llLogUpload = llLogUpload;
    this.llPrivacyDeclare = llPrivacyDeclare;
    this.llServerDeclare = llServerDeclare;
    this.tvDestroyAccount = tvDestroyAccount;
    this.tvLogout = tvLogout;
    this.tvPrivacyDeclare = tvPrivacyDeclare;
    this.tvServerDeclare = tvServerDeclare;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemSettingBinding>inflateInternal(inflater, R.layout.activity_system_setting, null, false, component);
  }

  public static ActivitySystemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySystemSettingBinding)bind(component, view, R.layout.activity_system_setting);
  }
}
