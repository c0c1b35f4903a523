/*
 * Gives typed, final references to the thirteen views of the activity_forget_password layout (two
 * checkboxes, four text fields, an image view, four containers and two text views), plus static
 * factories that produce a binding for that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The overloads
 * differ only in the parent, attach flag and binding component they pass. The base class builds
 * the concrete subclass, which finds the views and hands them to the protected constructor, so
 * each field is set exactly once.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgainPassword;

  @NonNull
  public final CheckBox cbPassword;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etIdentifyCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llPasswordOne;

  @NonNull
  public final RelativeLayout llPasswordTwo;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final RelativeLayout llSms;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvIdentifyCode;

  /**
   * Stores views the subclass has already located; _localFieldCount goes to the base class, which
   * uses it to size its per-field observer tracking.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgainPassword, CheckBox cbPassword, EditText etAgainPassword,
      EditText etIdentifyCode, EditText etPassword, EditText etPhoneNumber, ImageView ivCancel,
      LinearLayout llPasswordOne, RelativeLayout llPasswordTwo, LinearLayout llPhoneNumber,
      RelativeLayout llSms, TextView tvCommit, TextView tvIdentifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgainPassword = cbAgainPassword;
    this.cbPassword = cbPassword;
    this.etAgainPassword = etAgainPassword;
    this.etIdentifyCode = etIdentifyCode;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivCancel = ivCancel;
    this.llPasswordOne = llPasswordOne;
    this.llPasswordTwo = llPasswordTwo;
    this.llPhoneNumber = llPhoneNumber;
    this.llSms = llSms;
    this.tvCommit = tvCommit;
    this.tvIdentifyCode = tvIdentifyCode;
  }

  /**
   * Uses the binding component registered as default with DataBindingUtil; as with LayoutInflater,
   * root supplies layout parameters and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_forget_password instead of inflating a new one.
   */
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the matching concrete binding; the cast narrows the
    // result to this type.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
