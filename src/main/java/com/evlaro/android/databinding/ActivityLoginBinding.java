/*
 * Holds typed references to the views of R.layout.activity_login and offers static ways to obtain
 * them: inflate builds the view tree from the layout and returns its binding, and bind wraps a
 * view that is already inflated. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand the layout id to
 * ViewDataBinding's inflateInternal or bind. A subclass fills all view fields once through the
 * protected constructor.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so one binding keeps pointing
   * at the same views.
   */
  @NonNull
  public final TextView btLogin;

  @NonNull
  public final CheckBox cbPassword;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCodeLogin;

  @NonNull
  public final LinearLayout llPasswordLogin;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvChangeLoginMethod;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvMessageCode;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Arguments are assigned to fields by position, so a subclass must pass them in exactly this
   * order: the second becomes cbPassword and the third becomes checkbox. Swapping two views of the
   * same type would still compile but bind the wrong view. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogin, CheckBox cbPassword, CheckBox checkbox, EditText etPassword,
      EditText etPhoneNumber, EditText etSmsCode, ImageView ivBack, ImageView ivCancel,
      ImageView ivSearch, LinearLayout llAgreement, LinearLayout llCodeLogin,
      LinearLayout llPasswordLogin, LinearLayout llPhoneNumber, TextView tvAgree,
      TextView tvChangeLoginMethod, TextView tvForgetPassword, TextView tvMessageCode,
      TextView tvPrivacyPolicy, TextView tvRegister, TextView tvTitle, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.cbPassword = cbPassword;
    this.checkbox = checkbox;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etSmsCode = etSmsCode;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.llAgreement = llAgreement;
    this.llCodeLogin = llCodeLogin;
    this.llPasswordLogin = llPasswordLogin;
    this.llPhoneNumber = llPhoneNumber;
    this.tvAgree = tvAgree;
    this.tvChangeLoginMethod = tvChangeLoginMethod;
    this.tvForgetPassword = tvForgetPassword;
    this.tvMessageCode = tvMessageCode;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Forwards with the default component from DataBindingUtil. attachToRoot decides whether the new
   * view is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result type comes from the type argument; inflateInternal inflates
    // R.layout.activity_login and returns the binding created for it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and false, so the root view gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_login rather than inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
