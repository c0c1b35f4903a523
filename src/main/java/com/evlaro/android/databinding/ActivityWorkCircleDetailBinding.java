/*
 * Wraps the activity_work_circle_detail layout, exposing its RecyclerView as the single typed
 * field. Instances come from inflating that layout through the static inflate methods or from
 * binding a view already inflated from it. ViewDataBinding does both and yields the concrete
 * subclass. Overloads without a component argument forward with DataBindingUtil's default
 * component.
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

public abstract class ActivityWorkCircleDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  protected ActivityWorkCircleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set only here, so it refers to the same RecyclerView for the binding's whole life.
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityWorkCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkCircleDetailBinding>inflateInternal(inflater, R.layout.activity_work_circle_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, attachToRoot false: the returned view is detached and has no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<ActivityWorkCircleDetailBinding>inflateInternal(inflater, R.layout.activity_work_circle_detail, null, false, component);
  }

  public static ActivityWorkCircleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkCircleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for the given view; the result is
    // cast to this type.
    return (ActivityWorkCircleDetailBinding)bind(component, view, R.layout.activity_work_circle_detail);
  }
}
