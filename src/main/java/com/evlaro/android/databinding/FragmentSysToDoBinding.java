/*
 * Gives typed access to the three views of the fragment_sys_to_do layout: an ImageView, a
 * RecyclerView and the SmartRefreshLayout around it. Static factories either inflate that layout
 * or wrap a root that is already inflated. Each factory ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_sys_to_do, and that helper returns the binding class mapped to this layout.
 * Callers then read the final fields directly.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSysToDoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The views arrive sorted by field name, not by their order in the layout. Any subclass must
   * pass them in this order, or the fields will point at the wrong views.
   */
  protected FragmentSysToDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout) {
    // The base class keeps the root and the component. The view fields are final and set once
    // here, so one binding instance belongs to one inflated view tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentSysToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSysToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSysToDoBinding>inflateInternal(inflater, R.layout.fragment_sys_to_do, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSysToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSysToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The returned root is detached, and its
    // root-level layout attributes have no parent to resolve against.
    return ViewDataBinding.<FragmentSysToDoBinding>inflateInternal(inflater, R.layout.fragment_sys_to_do, null, false, component);
  }

  public static FragmentSysToDoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSysToDoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_sys_to_do. The cast holds because the
    // lookup is keyed by that layout id.
    return (FragmentSysToDoBinding)bind(component, view, R.layout.fragment_sys_to_do);
  }
}
