/*
 * Gives typed access to the views of fragment_home_circle: an empty-state image, its LinearLayout
 * container and a RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the layout id fixed. The shorter overloads fill in DataBindingUtil's default component, and
 * the one-argument form also uses a null parent with no attach. bind wraps a view that was already
 * inflated from this layout. The three fields are set once, in the constructor that a concrete
 * subclass calls.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class FragmentHomeCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches. It passes
   * straight to ViewDataBinding, which sizes its listener storage from it.
   */
  protected FragmentHomeCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, LinearLayout llEmpty, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentHomeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root is
    // only used to produce layout params.
    return ViewDataBinding.<FragmentHomeCircleBinding>inflateInternal(inflater, R.layout.fragment_home_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and carries no
    // parent-derived layout params.
    return ViewDataBinding.<FragmentHomeCircleBinding>inflateInternal(inflater, R.layout.fragment_home_circle, null, false, component);
  }

  public static FragmentHomeCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for the fragment_home_circle layout id being a
    // FragmentHomeCircleBinding.
    return (FragmentHomeCircleBinding)bind(component, view, R.layout.fragment_home_circle);
  }
}
