/*
 * Exposes typed references to the refresh, list and ivEmpty views of the fragment_sys_notify
 * layout, along with static factories. Each inflate overload ends in inflateInternal with that
 * layout id, and bind wraps a view inflated earlier. The three views arrive through the protected
 * constructor from the concrete subclass.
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

public abstract class FragmentSysNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The views are assigned once from the subclass's cast array, and 0 local fields are passed on.
   */
  protected FragmentSysNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentSysNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, LayoutInflater adds the tree to root. Otherwise root only shapes
   * the layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentSysNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSysNotifyBinding>inflateInternal(inflater, R.layout.fragment_sys_notify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSysNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is always null here, so the tree is returned unattached.
   */
  @Deprecated
  @NonNull
  public static FragmentSysNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSysNotifyBinding>inflateInternal(inflater, R.layout.fragment_sys_notify, null, false, component);
  }

  public static FragmentSysNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast means the view must come from fragment_sys_notify.
   */
  @Deprecated
  public static FragmentSysNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSysNotifyBinding)bind(component, view, R.layout.fragment_sys_notify);
  }
}
