/*
 * Declares typed references to two text inputs, an image and two text views of the
 * activity_company_authentication_one layout, plus static factories that produce them. Inflating
 * with a parent, inflating without one and binding over an already inflated view all go through
 * ViewDataBinding with the same layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor is the only place the view fields are
 * assigned.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityCompanyAuthenticationOneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyCode;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Subclasses must pass the views in this parameter order, because the fields are final and
   * cannot be reassigned after construction.
   */
  protected ActivityCompanyAuthenticationOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCompanyAddress, EditText etCompanyCode, ImageView ivImage,
      TextView tvCommit, TextView tvCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyCode = etCompanyCode;
    this.ivImage = ivImage;
    this.tvCommit = tvCommit;
    this.tvCompanyName = tvCompanyName;
  }

  @NonNull
  public static ActivityCompanyAuthenticationOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyAuthenticationOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyAuthenticationOneBinding>inflateInternal(inflater, R.layout.activity_company_authentication_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyAuthenticationOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view that is attached to no parent, and the caller decides where it goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyAuthenticationOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyAuthenticationOneBinding>inflateInternal(inflater, R.layout.activity_company_authentication_one, null, false, component);
  }

  public static ActivityCompanyAuthenticationOneBinding bind(@NonNull View view) {
    // If the binding found for view is of another type, the cast in the overload below throws
    // ClassCastException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyAuthenticationOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCompanyAuthenticationOneBinding)bind(component, view, R.layout.activity_company_authentication_one);
  }
}
