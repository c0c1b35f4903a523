/*
 * Declares the typed handle for the security-verify-login layout: four public view fields that a
 * concrete subclass fills once in its constructor, plus static factories. Every inflate overload
 * ends in inflateInternal with R.layout.activity_security_verify_login, and the shorter ones
 * supply the default component. The bind methods attach to a view that already holds this layout.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivitySecurityVerifyLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  /**
   * Receives the views the subclass has already looked up, and passes _localFieldCount straight to
   * ViewDataBinding. The parameter order follows these fields, not the layout order, and callers
   * must match it.
   */
  protected ActivitySecurityVerifyLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSmsCode, TextView tvCode, TextView tvMessage,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSmsCode = etSmsCode;
    this.tvCode = tvCode;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivitySecurityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecurityVerifyLoginBinding>inflateInternal(inflater, R.layout.activity_security_verify_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecurityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecurityVerifyLoginBinding>inflateInternal(inflater, R.layout.activity_security_verify_login, null, false, component);
  }

  public static ActivitySecurityVerifyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurityVerifyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view was built from this same layout id.
    return (ActivitySecurityVerifyLoginBinding)bind(component, view, R.layout.activity_security_verify_login);
  }
}
