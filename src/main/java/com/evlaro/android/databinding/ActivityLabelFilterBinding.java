/*
 * Exposes the four views of the activity_label_filter layout (a Button, an ImageView, a
 * RecyclerView and a TextView) as public final fields and provides inflate and bind factories. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to those
 * with one. Those in turn call ViewDataBinding with R.layout.activity_label_filter.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityLabelFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored once, and because the fields are final a binding cannot be pointed at a
   * different view after construction.
   */
  protected ActivityLabelFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, ImageView ivBack, RecyclerView recyclerview, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLabelFilterBinding>inflateInternal(inflater, R.layout.activity_label_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLabelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. No root is given, so the returned view takes no layout parameters
    // from a parent until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLabelFilterBinding>inflateInternal(inflater, R.layout.activity_label_filter, null, false, component);
  }

  public static ActivityLabelFilterBinding bind(@NonNull View view) {
    // Use this when the view already exists; the component defaults just as it does for inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLabelFilterBinding)bind(component, view, R.layout.activity_label_filter);
  }
}
