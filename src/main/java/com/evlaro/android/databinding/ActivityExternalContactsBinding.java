/*
 * Exposes the five views of the activity_external_contacts layout as public final fields: an
 * ImageView, a TabLayout, two TextViews and a ViewPager. Static methods inflate that layout or
 * wrap a view already inflated from it. Component-free overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones. Those pass the layout id
 * to ViewDataBinding, which yields the concrete binding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;

public abstract class ActivityExternalContactsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * The TabLayout and ViewPager are separate fields; linking them, for example with
   * TabLayout.setupWithViewPager, and giving the pager an adapter are left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityExternalContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TabLayout tabLayout, TextView tvAdd, TextView tvTitle,
      ViewPager viewpager) {
    // Fields are stored in parameter order; tvAdd and tvTitle share a type, so a subclass passing
    // them swapped would compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityExternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the parent; false uses the parent only for
    // layout params.
    return ViewDataBinding.<ActivityExternalContactsBinding>inflateInternal(inflater, R.layout.activity_external_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExternalContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is returned detached.
    return ViewDataBinding.<ActivityExternalContactsBinding>inflateInternal(inflater, R.layout.activity_external_contacts, null, false, component);
  }

  public static ActivityExternalContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExternalContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding for this layout id around the given view; the cast narrows
    // it to this type.
    return (ActivityExternalContactsBinding)bind(component, view, R.layout.activity_external_contacts);
  }
}
