/*
 * Gives typed access to the single RecyclerView in fragment_live_past_list. The inflate overloads
 * converge on ViewDataBinding.inflateInternal with R.layout.fragment_live_past_list. The overloads
 * that take no component use DataBindingUtil.getDefaultComponent(), and the one-argument form
 * inflates with a null parent and no attach. bind creates the binding for an already inflated view
 * instead. The RecyclerView reaches the final field through the protected constructor that a
 * concrete subclass calls.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class FragmentLivePastListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The component, root and local field count go to ViewDataBinding untouched. Only the list view
   * is kept here.
   */
  protected FragmentLivePastListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentLivePastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass through unchanged. False keeps the view detached,
    // with root used only for layout params.
    return ViewDataBinding.<FragmentLivePastListBinding>inflateInternal(inflater, R.layout.fragment_live_past_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivePastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is neither attached nor sized by a parent's layout
    // params.
    return ViewDataBinding.<FragmentLivePastListBinding>inflateInternal(inflater, R.layout.fragment_live_past_list, null, false, component);
  }

  public static FragmentLivePastListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivePastListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup for fragment_live_past_list returning this binding type.
    return (FragmentLivePastListBinding)bind(component, view, R.layout.fragment_live_past_list);
  }
}
