/*
 * Abstract binding for the add-common-use layout, exposing its RecyclerView and edit TextView as
 * final fields. The inflate and bind factories all end in ViewDataBinding helpers called with
 * R.layout.activity_add_common_use. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityAddCommonUseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvEdit;

  /**
   * Views come in field-name order, recyclerview then tvEdit, and each is stored in the field at
   * that position, so a subclass must pass them in that order.
   */
  protected ActivityAddCommonUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static ActivityAddCommonUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCommonUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCommonUseBinding>inflateInternal(inflater, R.layout.activity_add_common_use, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCommonUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCommonUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root view has no parent.
    return ViewDataBinding.<ActivityAddCommonUseBinding>inflateInternal(inflater, R.layout.activity_add_common_use, null, false, component);
  }

  public static ActivityAddCommonUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCommonUseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_add_common_use; the helper's result is cast to this
    // type.
    return (ActivityAddCommonUseBinding)bind(component, view, R.layout.activity_add_common_use);
  }
}
