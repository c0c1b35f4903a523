/*
 * Gives typed access to the two text inputs and the confirm label of activity_add_friend_by_phone,
 * and offers static ways to get a binding for it. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout's id, and binding an existing tree goes through
 * ViewDataBinding.bind. The overloads without a component parameter substitute DataBindingUtil's
 * default component before delegating.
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

public abstract class ActivityAddFriendByPhoneBinding extends ViewDataBinding {
  /**
   * The three view fields are final and assigned once by the constructor.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvSure;

  /**
   * etName and etPhoneNumber share a type, so a subclass must pass them in this order or the two
   * fields would be swapped without any compile error.
   */
  protected ActivityAddFriendByPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, EditText etPhoneNumber, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityAddFriendByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<ActivityAddFriendByPhoneBinding>inflateInternal(inflater, R.layout.activity_add_friend_by_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the tree detached for the caller to place.
    return ViewDataBinding.<ActivityAddFriendByPhoneBinding>inflateInternal(inflater, R.layout.activity_add_friend_by_phone, null, false, component);
  }

  public static ActivityAddFriendByPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFriendByPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and narrows it to this type.
    return (ActivityAddFriendByPhoneBinding)bind(component, view, R.layout.activity_add_friend_by_phone);
  }
}
