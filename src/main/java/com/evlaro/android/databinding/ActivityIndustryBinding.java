/*
 * Holds typed references to the two views of the activity_industry layout, a LinearLayout and a
 * RecyclerView, and offers static ways to create the binding. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those
 * overloads hand R.layout.activity_industry to ViewDataBinding.inflateInternal, while bind wraps a
 * view already inflated from that layout.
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

public abstract class ActivityIndustryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llIndustryParent;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Subclasses pass in the views they have located, and _localFieldCount goes to ViewDataBinding
   * as the number of observable local fields it should track.
   */
  protected ActivityIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llIndustryParent, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIndustryParent = llIndustryParent;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIndustryBinding>inflateInternal(inflater, R.layout.activity_industry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new view detached, so the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<ActivityIndustryBinding>inflateInternal(inflater, R.layout.activity_industry, null, false, component);
  }

  public static ActivityIndustryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIndustryBinding)bind(component, view, R.layout.activity_industry);
  }
}
