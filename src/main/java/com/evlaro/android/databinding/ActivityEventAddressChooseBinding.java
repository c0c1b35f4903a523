/*
 * Exposes the five views of the activity_event_address_choose layout as public final fields: an
 * ImageView, two LinearLayouts and two TextViews. Static methods inflate that layout or wrap a
 * view already inflated from it. Component-free overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those hand the layout
 * id to ViewDataBinding, which builds the concrete binding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityEventAddressChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRefresh;

  protected ActivityEventAddressChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llBack, LinearLayout llMap,
      TextView tvAddress, TextView tvRefresh) {
    // Fields are assigned from parameters in the same order, so a subclass must pass ivBack,
    // llBack, llMap, tvAddress and tvRefresh positionally; the two LinearLayouts and two TextViews
    // could be swapped without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llMap = llMap;
    this.tvAddress = tvAddress;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static ActivityEventAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the parent; false only borrows the parent's
    // layout params.
    return ViewDataBinding.<ActivityEventAddressChooseBinding>inflateInternal(inflater, R.layout.activity_event_address_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventAddressChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<ActivityEventAddressChooseBinding>inflateInternal(inflater, R.layout.activity_event_address_choose, null, false, component);
  }

  public static ActivityEventAddressChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventAddressChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result of ViewDataBinding.bind for this layout id to this type.
    return (ActivityEventAddressChooseBinding)bind(component, view, R.layout.activity_event_address_choose);
  }
}
