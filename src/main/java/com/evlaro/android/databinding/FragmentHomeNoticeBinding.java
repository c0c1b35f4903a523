/*
 * Gives typed access to the views of fragment_home_notice: an empty-state image, its LinearLayout
 * and a RecyclerView for the list. All inflate overloads route to ViewDataBinding.inflateInternal
 * with R.layout.fragment_home_notice. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). bind attaches a binding to a view that already exists
 * instead of inflating a new one. A concrete subclass supplies the views to the protected
 * constructor, which stores them in final fields.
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

public abstract class FragmentHomeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The superclass receives _localFieldCount unchanged. The caller decides how many observable
   * fields are tracked.
   */
  protected FragmentHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, LinearLayout llEmpty, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only uses root for layout
    // params. In both cases the binding object is returned.
    return ViewDataBinding.<FragmentHomeNoticeBinding>inflateInternal(inflater, R.layout.fragment_home_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentHomeNoticeBinding>inflateInternal(inflater, R.layout.fragment_home_notice, null, false, component);
  }

  public static FragmentHomeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.fragment_home_notice. The cast holds only when that id maps
    // to this binding type.
    return (FragmentHomeNoticeBinding)bind(component, view, R.layout.fragment_home_notice);
  }
}
