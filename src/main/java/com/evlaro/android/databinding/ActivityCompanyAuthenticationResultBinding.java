/*
 * Exposes three text views of the activity_company_authentication_result layout as final fields
 * and offers the usual ways to obtain them: inflating fresh with or without a parent, or binding
 * over a view inflated elsewhere. Every route reaches ViewDataBinding with this layout id. The
 * component argument defaults to DataBindingUtil.getDefaultComponent() when it is not given.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityCompanyAuthenticationResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvResultSuccess1;

  @NonNull
  public final TextView tvResultSuccess2;

  @NonNull
  public final TextView tvResultWait;

  /**
   * The three views are stored as passed, and the constructor does no lookup or null check of its
   * own.
   */
  protected ActivityCompanyAuthenticationResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvResultSuccess1, TextView tvResultSuccess2,
      TextView tvResultWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvResultSuccess1 = tvResultSuccess1;
    this.tvResultSuccess2 = tvResultSuccess2;
    this.tvResultWait = tvResultWait;
  }

  @NonNull
  public static ActivityCompanyAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root during this call.
    return ViewDataBinding.<ActivityCompanyAuthenticationResultBinding>inflateInternal(inflater, R.layout.activity_company_authentication_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the returned binding's root view has no parent.
    return ViewDataBinding.<ActivityCompanyAuthenticationResultBinding>inflateInternal(inflater, R.layout.activity_company_authentication_result, null, false, component);
  }

  public static ActivityCompanyAuthenticationResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyAuthenticationResultBinding bind(@NonNull View view, @Nullable Object component) {
    // A ClassCastException results if the binding found for view belongs to another layout.
    return (ActivityCompanyAuthenticationResultBinding)bind(component, view, R.layout.activity_company_authentication_result);
  }
}
