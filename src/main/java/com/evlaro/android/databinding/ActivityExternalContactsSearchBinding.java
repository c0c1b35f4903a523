/*
 * Gives the external contacts search activity typed access to the views of its layout: a search
 * box, a refreshable list, an empty-state image and a total label. Instances come either from
 * inflate, which builds R.layout.activity_external_contacts_search, or from bind, which wraps a
 * tree already built from that layout. Both paths go through ViewDataBinding, and the concrete
 * subclass fills the final fields once at construction.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityExternalContactsSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTotal;

  /**
   * Keeps the views that the subclass located. Because the fields are final, a caller may cache
   * them for the life of the binding. _localFieldCount is passed up to ViewDataBinding unchanged.
   */
  protected ActivityExternalContactsSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivEmpty, RecyclerView recyclerview,
      SmartRefreshLayout smartRefreshLayout, TextView tvSearch, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvSearch = tvSearch;
    this.tvTotal = tvTotal;
  }

  /**
   * Uses the default component. With attachToRoot true the root is added to root; pass false when
   * the caller adds it itself.
   */
  @NonNull
  public static ActivityExternalContactsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExternalContactsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the search layout id with the caller's component to inflateInternal.
    return ViewDataBinding.<ActivityExternalContactsSearchBinding>inflateInternal(inflater, R.layout.activity_external_contacts_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExternalContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false mean the returned root is detached, with no parent layout
   * params. The caller must place getRoot().
   */
  @Deprecated
  @NonNull
  public static ActivityExternalContactsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExternalContactsSearchBinding>inflateInternal(inflater, R.layout.activity_external_contacts_search, null, false, component);
  }

  /**
   * The view must come from activity_external_contacts_search, because the deprecated overload
   * casts the result to this type.
   */
  public static ActivityExternalContactsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExternalContactsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExternalContactsSearchBinding)bind(component, view, R.layout.activity_external_contacts_search);
  }
}
