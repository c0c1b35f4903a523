/*
 * Declares typed references to the list, empty-state and refresh views of the fragment_response
 * layout, plus static factories. The inflate overloads funnel into inflateInternal with that
 * layout id, using the default component unless one is passed. bind casts the binding found for a
 * view that already exists, and a subclass supplies the three views through the protected
 * constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentResponseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The subclass passes 0 local fields and the three views cast from its mapped array, and each
   * view is assigned once.
   */
  protected FragmentResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root, while false uses root only for layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResponseBinding>inflateInternal(inflater, R.layout.fragment_response, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * null parent and false are fixed here, so the result is never attached.
   */
  @Deprecated
  @NonNull
  public static FragmentResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentResponseBinding>inflateInternal(inflater, R.layout.fragment_response, null, false, component);
  }

  public static FragmentResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires that the view was inflated from fragment_response.
   */
  @Deprecated
  public static FragmentResponseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResponseBinding)bind(component, view, R.layout.fragment_response);
  }
}
