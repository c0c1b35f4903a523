/*
 * Declares the Button, RecyclerView and TextView of the choose-label layout and static helpers to
 * get them. inflate creates R.layout.activity_choose_label through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated root. Overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(), so both paths end in the same
 * calls.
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

public abstract class ActivityChooseLabelBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvEdit;

  /**
   * A subclass passes the views in this parameter order, matching the fields, plus the count of
   * observable fields it tracks.
   */
  protected ActivityChooseLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, RecyclerView recyclerview, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.recyclerview = recyclerview;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static ActivityChooseLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so callers need not pick
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseLabelBinding>inflateInternal(inflater, R.layout.activity_choose_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root is not attached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityChooseLabelBinding>inflateInternal(inflater, R.layout.activity_choose_label, null, false, component);
  }

  public static ActivityChooseLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view has to be the root of an
    // activity_choose_label layout.
    return (ActivityChooseLabelBinding)bind(component, view, R.layout.activity_choose_label);
  }
}
