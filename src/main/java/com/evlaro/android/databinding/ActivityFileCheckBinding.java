/*
 * Gives typed access to the three views of the activity_file_check layout: a confirm button, a
 * RecyclerView and a text label. Static inflate and bind methods create or attach the binding;
 * those without a binding component pass DataBindingUtil's default to the deprecated overloads.
 * Only the deprecated overloads call ViewDataBinding with this layout's resource id.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityFileCheckBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RecyclerView rcyFileSelect;

  @NonNull
  public final TextView tvFileSelect;

  /**
   * Stores the three views as given, in field order; _localFieldCount goes to ViewDataBinding for
   * observable-field tracking.
   */
  protected ActivityFileCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmBtn, RecyclerView rcyFileSelect, TextView tvFileSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.rcyFileSelect = rcyFileSelect;
    this.tvFileSelect = tvFileSelect;
  }

  @NonNull
  public static ActivityFileCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller attaches binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // With a null parent, LayoutInflater does not apply the root element's layout parameters.
    return (ActivityFileCheckBinding)ViewDataBinding.<ActivityFileCheckBinding>inflateInternal(inflater, R.layout.activity_file_check, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFileCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters; attachToRoot true also adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFileCheckBinding)ViewDataBinding.<ActivityFileCheckBinding>inflateInternal(inflater, R.layout.activity_file_check, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFileCheckBinding bind(@NonNull View view) {
    // The view should be the root of activity_file_check; the layout id below chooses the binding
    // that wraps it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileCheckBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result to this type, relying on that layout id to produce this binding.
    return (ActivityFileCheckBinding)bind(bindingComponent, view, R.layout.activity_file_check);
  }
}
