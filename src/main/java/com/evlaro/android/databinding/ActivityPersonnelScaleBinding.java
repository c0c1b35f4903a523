/*
 * Gives typed access to the views of the activity_personnel_scale layout, whose only exposed view
 * is a RecyclerView. Callers get an instance in one of two ways: the inflate overloads build a new
 * view tree, and the bind overloads wrap a view already inflated from this layout. Each short
 * overload passes DataBindingUtil.getDefaultComponent() to its component-taking twin, which does
 * the actual work with R.layout.activity_personnel_scale.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityPersonnelScaleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A concrete subclass finds the view and passes it in here; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivityPersonnelScaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityPersonnelScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonnelScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonnelScaleBinding>inflateInternal(inflater, R.layout.activity_personnel_scale, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonnelScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonnelScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonnelScaleBinding>inflateInternal(inflater, R.layout.activity_personnel_scale, null, false, component);
  }

  public static ActivityPersonnelScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonnelScaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which binding to build, so the cast holds only for a view
    // inflated from activity_personnel_scale.
    return (ActivityPersonnelScaleBinding)bind(component, view, R.layout.activity_personnel_scale);
  }
}
