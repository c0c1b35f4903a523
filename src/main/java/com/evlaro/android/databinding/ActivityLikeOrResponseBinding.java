/*
 * Binds the activity_like_or_response layout to three views (a LinearLayout, a Material TabLayout
 * and a ViewPager) and provides the usual inflate and bind factories. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward the call. The overloads that
 * take a component pass R.layout.activity_like_or_response to ViewDataBinding.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;

public abstract class ActivityLikeOrResponseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The TabLayout and ViewPager are only stored here; nothing in this class links tabs to pages,
   * so whoever holds the binding must do that.
   */
  protected ActivityLikeOrResponseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTab, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLikeOrResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLikeOrResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root at once. With false it
    // is returned unattached but laid out using root's layout parameters.
    return ViewDataBinding.<ActivityLikeOrResponseBinding>inflateInternal(inflater, R.layout.activity_like_or_response, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikeOrResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLikeOrResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLikeOrResponseBinding>inflateInternal(inflater, R.layout.activity_like_or_response, null, false, component);
  }

  public static ActivityLikeOrResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikeOrResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // A ClassCastException results if the binding associated with view is not an
    // ActivityLikeOrResponseBinding.
    return (ActivityLikeOrResponseBinding)bind(component, view, R.layout.activity_like_or_response);
  }
}
