/*
 * Holds typed references to the registration layout's eighteen id-bearing views: four input
 * EditTexts with their row containers, three checkboxes, a cancel image and six TextViews. The
 * constructor stores the views located by the subclass. Callers get an instance through the
 * inflate overloads, which all reach inflateInternal with R.layout.activity_register, or through
 * bind on a view already inflated from that layout.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * cbAgainPassword and cbPassword are listed right after et_again_password and et_password in the
   * subclass's id table, at slots 12 and 9.
   */
  @NonNull
  public final CheckBox cbAgainPassword;

  @NonNull
  public final CheckBox cbPassword;

  /**
   * Distinct from the two password checkboxes; it is looked up by R.id.checkbox at slot 14.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * The subclass passes whatever mapBindings found, so a view missing from a layout variant would
   * arrive here as null despite the annotation.
   */
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llPasswordOne;

  @NonNull
  public final LinearLayout llPasswordTwo;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvLoginPassword;

  @NonNull
  public final TextView tvMessageCode;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserAgreement;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgainPassword, CheckBox cbPassword, CheckBox checkbox, EditText etAgainPassword,
      EditText etPassword, EditText etPhoneNumber, EditText etSmsCode, ImageView ivCancel,
      LinearLayout llPasswordOne, LinearLayout llPasswordTwo, LinearLayout llPhoneNumber,
      LinearLayout llSms, TextView tvAgree, TextView tvLoginPassword, TextView tvMessageCode,
      TextView tvPrivacyPolicy, TextView tvRegister, TextView tvUserAgreement) {
    // The local field count goes to ViewDataBinding unchanged. With 0 from the subclass, no
    // observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgainPassword = cbAgainPassword;
    this.cbPassword = cbPassword;
    this.checkbox = checkbox;
    this.etAgainPassword = etAgainPassword;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etSmsCode = etSmsCode;
    this.ivCancel = ivCancel;
    this.llPasswordOne = llPasswordOne;
    this.llPasswordTwo = llPasswordTwo;
    this.llPhoneNumber = llPhoneNumber;
    this.llSms = llSms;
    this.tvAgree = tvAgree;
    this.tvLoginPassword = tvLoginPassword;
    this.tvMessageCode = tvMessageCode;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only adds the choice of DataBindingUtil.getDefaultComponent() before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component, typed Object, is handed unchanged to inflateInternal along with the layout
    // id.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, and the root's XML
    // layout params are not applied.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the cast narrows
    // the result to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
