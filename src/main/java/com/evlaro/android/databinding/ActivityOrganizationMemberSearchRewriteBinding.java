/*
 * Binds the activity_organization_member_search_rewrite layout and exposes five of its children as
 * public final fields: a search EditText, two RecyclerViews and two TextViews. A subclass
 * constructor locates these views and passes them to the protected constructor, which assigns them
 * right after the superclass is set up. The fields are therefore filled before any caller receives
 * the binding. The static inflate and bind overloads work like those of the other bindings here,
 * differing only in the layout id passed to the library.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityOrganizationMemberSearchRewriteBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerviewChoose;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Parameters follow the field names alphabetically, not the binding slot indices. For example,
   * recyclerviewChoose is the second view argument but comes from slot 4, so a subclass must match
   * each view to its parameter by name.
   */
  protected ActivityOrganizationMemberSearchRewriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, RecyclerView recyclerviewChoose,
      RecyclerView recyclerviewMember, TextView tvCancel, TextView tvSure) {
    // The superclass must run first; only then can the final fields be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerviewChoose = recyclerviewChoose;
    this.recyclerviewMember = recyclerviewMember;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityOrganizationMemberSearchRewriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationMemberSearchRewriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed here by the explicit
    // type argument.
    return ViewDataBinding.<ActivityOrganizationMemberSearchRewriteBinding>inflateInternal(inflater, R.layout.activity_organization_member_search_rewrite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationMemberSearchRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller adds the root where it belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationMemberSearchRewriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationMemberSearchRewriteBinding>inflateInternal(inflater, R.layout.activity_organization_member_search_rewrite, null, false, component);
  }

  public static ActivityOrganizationMemberSearchRewriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationMemberSearchRewriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the existing view; the cast
    // narrows the result.
    return (ActivityOrganizationMemberSearchRewriteBinding)bind(component, view, R.layout.activity_organization_member_search_rewrite);
  }
}
