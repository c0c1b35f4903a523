/*
 * Turns the activity_organization_manager_v2 layout into a typed ViewDataBinding, either by
 * inflating new views or by wrapping views that already exist. Every overload leads to one of two
 * library calls: inflateInternal for fresh views, and the static ViewDataBinding.bind for an
 * existing root. The short forms fill in DataBindingUtil's default component. The class keeps no
 * view fields, so callers reach the layout only through getRoot().
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityOrganizationManagerV2Binding extends ViewDataBinding {
  /**
   * Hands the local field count straight to the superclass; the concrete subclass passes 0, so no
   * observable fields are watched.
   */
  protected ActivityOrganizationManagerV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOrganizationManagerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationManagerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationManagerV2Binding>inflateInternal(inflater, R.layout.activity_organization_manager_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationManagerV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is never attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationManagerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationManagerV2Binding>inflateInternal(inflater, R.layout.activity_organization_manager_v2, null, false, component);
  }

  public static ActivityOrganizationManagerV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationManagerV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view belongs to; the result is then cast
    // down to this type.
    return (ActivityOrganizationManagerV2Binding)bind(component, view, R.layout.activity_organization_manager_v2);
  }
}
