/*
 * Declares final references to the seven views of the activity_company_authentication_two layout,
 * which are four text inputs, an image and two text views, plus factories for obtaining them.
 * Inflation with or without a parent and binding over an existing view all go through
 * ViewDataBinding with the same layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the located views once, through the
 * constructor.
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

public abstract class ActivityCompanyAuthenticationTwoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etPersonMobile;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Four parameters share the EditText type, so passing two of them in swapped order still
   * compiles and leaves the fields pointing at the wrong inputs.
   */
  protected ActivityCompanyAuthenticationTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCardNumber, EditText etPersonMobile, EditText etPersonName,
      EditText etSmsCode, ImageView ivImage, TextView tvCommit, TextView tvSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCardNumber = etCardNumber;
    this.etPersonMobile = etPersonMobile;
    this.etPersonName = etPersonName;
    this.etSmsCode = etSmsCode;
    this.ivImage = ivImage;
    this.tvCommit = tvCommit;
    this.tvSmsCode = tvSmsCode;
  }

  @NonNull
  public static ActivityCompanyAuthenticationTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Each call inflates a new tree and returns a new binding for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyAuthenticationTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyAuthenticationTwoBinding>inflateInternal(inflater, R.layout.activity_company_authentication_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyAuthenticationTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyAuthenticationTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned tree has no parent until the caller adds it.
    return ViewDataBinding.<ActivityCompanyAuthenticationTwoBinding>inflateInternal(inflater, R.layout.activity_company_authentication_two, null, false, component);
  }

  public static ActivityCompanyAuthenticationTwoBinding bind(@NonNull View view) {
    // Looks up the binding for an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyAuthenticationTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another type for view makes this cast throw ClassCastException.
    return (ActivityCompanyAuthenticationTwoBinding)bind(component, view, R.layout.activity_company_authentication_two);
  }
}
