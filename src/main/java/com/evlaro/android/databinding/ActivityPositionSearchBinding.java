/*
 * Gives typed access to the views of activity_position_search: a search EditText, two
 * RecyclerViews, and cancel and confirm TextViews, each held in a final field. The inflate
 * overloads create the tree, attached to a parent or detached, and the bind overloads wrap an
 * existing view from the layout. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its component-taking counterpart, which
 * works with R.layout.activity_position_search.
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

public abstract class ActivityPositionSearchBinding extends ViewDataBinding {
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
   * A subclass must supply the views in this order. The two RecyclerViews and the two TextViews
   * each share a type, so a swap would still compile but would bind the wrong view.
   */
  protected ActivityPositionSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, RecyclerView recyclerviewChoose,
      RecyclerView recyclerviewMember, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerviewChoose = recyclerviewChoose;
    this.recyclerviewMember = recyclerviewMember;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityPositionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new root joins root; when false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPositionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPositionSearchBinding>inflateInternal(inflater, R.layout.activity_position_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPositionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPositionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityPositionSearchBinding>inflateInternal(inflater, R.layout.activity_position_search, null, false, component);
  }

  public static ActivityPositionSearchBinding bind(@NonNull View view) {
    // Wraps an existing view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPositionSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_position_search, because that
    // layout id selects the binding.
    return (ActivityPositionSearchBinding)bind(component, view, R.layout.activity_position_search);
  }
}
