/*
 * Holds typed references to the ten child views of the activity_mobile_bind layout and gives two
 * ways to get one: inflate builds a new view tree from that layout, and bind wraps a tree that
 * already exists. Each public overload fetches DataBindingUtil's default component and forwards it
 * to a deprecated overload that takes the component explicitly and calls into ViewDataBinding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityMobileBindBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so a reference never changes for
   * the life of the binding.
   */
  public final Button btSure;

  public final CheckBox checkbox;

  public final EditText etPhoneNumber;

  public final EditText etSmsCode;

  public final LinearLayout llAgreement;

  public final LinearLayout llCodeLogin;

  public final LinearLayout llPhoneNumber;

  public final TextView tvMessageCode;

  public final TextView tvPrivacyPolicy;

  public final TextView tvUserAgreement;

  protected ActivityMobileBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSure, CheckBox checkbox, EditText etPhoneNumber, EditText etSmsCode,
      LinearLayout llAgreement, LinearLayout llCodeLogin, LinearLayout llPhoneNumber,
      TextView tvMessageCode, TextView tvPrivacyPolicy, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSure = btSure;
    this.checkbox = checkbox;
    this.etPhoneNumber = etPhoneNumber;
    this.etSmsCode = etSmsCode;
    this.llAgreement = llAgreement;
    this.llCodeLogin = llCodeLogin;
    this.llPhoneNumber = llPhoneNumber;
    this.tvMessageCode = tvMessageCode;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  public static ActivityMobileBindBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileBindBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it.
    return ViewDataBinding.<ActivityMobileBindBinding>inflateInternal(inflater, R.layout.activity_mobile_bind, root, attachToRoot, component);
  }

  public static ActivityMobileBindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileBindBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attach, so the tree stands alone until a caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityMobileBindBinding>inflateInternal(inflater, R.layout.activity_mobile_bind, null, false, component);
  }

  public static ActivityMobileBindBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileBindBinding bind(View view, Object component) {
    // Resolves the binding for view under the activity_mobile_bind layout id and casts the result
    // to this type.
    return (ActivityMobileBindBinding)bind(component, view, R.layout.activity_mobile_bind);
  }
}
