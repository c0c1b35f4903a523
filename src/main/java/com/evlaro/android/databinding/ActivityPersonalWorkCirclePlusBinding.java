/*
 * Exposes the single FrameLayout of the personal work circle plus layout, along with factories
 * that inflate or bind it. The inflate overloads reach inflateInternal with
 * activity_personal_work_circle_plus, and the bind overloads reach bind with the same id. The
 * forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityPersonalWorkCirclePlusBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * flContent is assigned once, from the view the subclass casts at construction.
   */
  protected ActivityPersonalWorkCirclePlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityPersonalWorkCirclePlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalWorkCirclePlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalWorkCirclePlusBinding>inflateInternal(inflater, R.layout.activity_personal_work_circle_plus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalWorkCirclePlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalWorkCirclePlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityPersonalWorkCirclePlusBinding>inflateInternal(inflater, R.layout.activity_personal_work_circle_plus, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityPersonalWorkCirclePlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalWorkCirclePlusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from activity_personal_work_circle_plus.
    return (ActivityPersonalWorkCirclePlusBinding)bind(component, view, R.layout.activity_personal_work_circle_plus);
  }
}
