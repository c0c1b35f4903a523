/*
 * Gives typed access to seventeen views of the activity_login_main layout: quick-login and
 * history-account rows, an avatar, name and login-type icon, other login icons, a register link
 * and an agreement row with a checkbox. The static inflate overloads create a new tree and the
 * bind overloads wrap an existing one, each resolving through ViewDataBinding with
 * R.layout.activity_login_main; the subclass constructor fills the final fields.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityLoginMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLoginHistoryAccount;

  @NonNull
  public final TextView btLoginQuick;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivLoginPhone;

  @NonNull
  public final ImageView ivLoginType;

  @NonNull
  public final ImageView ivLoginWechat;

  /**
   * A CircleImageView from the de.hdodenhof library, so the view in the tree must be of that class
   * for the cast to succeed.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llLoginHistoryAccount;

  @NonNull
  public final LinearLayout llLoginOther;

  @NonNull
  public final LinearLayout llLoginQuick;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvHistoryLoginAlert;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Fields are filled in the listed parameter order, which is alphabetical by field name. Many
   * parameters share the TextView or LinearLayout type, so a subclass passing views in the wrong
   * order would still compile.
   */
  protected ActivityLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLoginHistoryAccount, TextView btLoginQuick, CheckBox checkbox,
      ImageView ivLoginPhone, ImageView ivLoginType, ImageView ivLoginWechat,
      CircleImageView ivPhoto, LinearLayout llAgreement, LinearLayout llLoginHistoryAccount,
      LinearLayout llLoginOther, LinearLayout llLoginQuick, TextView tvAgree,
      TextView tvHistoryLoginAlert, TextView tvName, TextView tvPrivacyPolicy, TextView tvRegister,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLoginHistoryAccount = btLoginHistoryAccount;
    this.btLoginQuick = btLoginQuick;
    this.checkbox = checkbox;
    this.ivLoginPhone = ivLoginPhone;
    this.ivLoginType = ivLoginType;
    this.ivLoginWechat = ivLoginWechat;
    this.ivPhoto = ivPhoto;
    this.llAgreement = llAgreement;
    this.llLoginHistoryAccount = llLoginHistoryAccount;
    this.llLoginOther = llLoginOther;
    this.llLoginQuick = llLoginQuick;
    this.tvAgree = tvAgree;
    this.tvHistoryLoginAlert = tvHistoryLoginAlert;
    this.tvName = tvName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Requires a non-null parent, unlike the four-argument form, and fills in the default
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginMainBinding>inflateInternal(inflater, R.layout.activity_login_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root has no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityLoginMainBinding>inflateInternal(inflater, R.layout.activity_login_main, null, false, component);
  }

  public static ActivityLoginMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_login_main tree; the cast narrows the general binding
    // that the base method returns.
    return (ActivityLoginMainBinding)bind(component, view, R.layout.activity_login_main);
  }
}
