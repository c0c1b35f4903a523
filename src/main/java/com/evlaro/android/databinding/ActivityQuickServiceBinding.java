/*
 * Holds the three views of the activity_quick_service layout, two RecyclerViews and a TextView,
 * and supplies static factories to inflate that layout or attach to an already inflated view. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated variants. Those variants pass R.layout.activity_quick_service to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ActivityQuickServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final TextView tvSave;

  protected ActivityQuickServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview1, RecyclerView recyclerview2, TextView tvSave) {
    // Views are stored as passed; a subclass must supply them in this order: recyclerview1,
    // recyclerview2, tvSave.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview1 = recyclerview1;
    this.recyclerview2 = recyclerview2;
    this.tvSave = tvSave;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static ActivityQuickServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuickServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickServiceBinding>inflateInternal(inflater, R.layout.activity_quick_service, null, false, component);
  }

  @NonNull
  public static ActivityQuickServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated views are added to root; otherwise a non-null root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuickServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickServiceBinding>inflateInternal(inflater, R.layout.activity_quick_service, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from activity_quick_service rather than inflating a new
   * copy.
   */
  public static ActivityQuickServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityQuickServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete class for this layout id, and the result is cast back to this
    // abstract type.
    return (ActivityQuickServiceBinding)bind(component, view, R.layout.activity_quick_service);
  }
}
