/*
 * Builds a typed ViewDataBinding for the activity_organization_member_search layout, through
 * inflation or by binding to a view tree that is already inflated. The convenience overloads
 * supply DataBindingUtil's default component and forward to deprecated overloads. Those call
 * inflateInternal or the static bind with this layout's id. No child views are kept as fields; the
 * root from getRoot() is the only handle.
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

public abstract class ActivityOrganizationMemberSearchBinding extends ViewDataBinding {
  /**
   * The count goes unchanged to ViewDataBinding; the subclass passes 0, meaning nothing observable
   * is tracked.
   */
  protected ActivityOrganizationMemberSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOrganizationMemberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationMemberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationMemberSearchBinding>inflateInternal(inflater, R.layout.activity_organization_member_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached, since the parent is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationMemberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationMemberSearchBinding>inflateInternal(inflater, R.layout.activity_organization_member_search, null, false, component);
  }

  public static ActivityOrganizationMemberSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationMemberSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The static library bind maps the view for this layout id, and its result is narrowed to this
    // class.
    return (ActivityOrganizationMemberSearchBinding)bind(component, view, R.layout.activity_organization_member_search);
  }
}
