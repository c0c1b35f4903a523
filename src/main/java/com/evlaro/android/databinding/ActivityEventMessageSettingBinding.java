/*
 * Exposes the four views of the activity_event_message_setting layout as public final fields: two
 * LinearLayouts, an ImageButton and a TextView. Static methods inflate that layout or wrap a view
 * already inflated from it. Each overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. There ViewDataBinding
 * receives the layout id and returns the concrete binding with every field filled.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityEventMessageSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDepartmentVisibleRoot;

  @NonNull
  public final LinearLayout llInvisibleDepartment;

  /**
   * An ImageButton, not a Switch or CompoundButton, so it carries no checked state of its own; any
   * on/off value must be tracked outside it.
   */
  @NonNull
  public final ImageButton switchButtonDepartmentControl;

  @NonNull
  public final TextView tvDetail;

  protected ActivityEventMessageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDepartmentVisibleRoot,
      LinearLayout llInvisibleDepartment, ImageButton switchButtonDepartmentControl,
      TextView tvDetail) {
    // The base constructor must run before the fields are assigned; the four views then fill the
    // fields in declaration order, so the two LinearLayout arguments must not be swapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDepartmentVisibleRoot = llDepartmentVisibleRoot;
    this.llInvisibleDepartment = llInvisibleDepartment;
    this.switchButtonDepartmentControl = switchButtonDepartmentControl;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static ActivityEventMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins the given parent; with false the parent only supplies
    // layout params.
    return ViewDataBinding.<ActivityEventMessageSettingBinding>inflateInternal(inflater, R.layout.activity_event_message_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root detached for the caller to attach.
    return ViewDataBinding.<ActivityEventMessageSettingBinding>inflateInternal(inflater, R.layout.activity_event_message_setting, null, false, component);
  }

  public static ActivityEventMessageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventMessageSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind wraps the existing view for this layout id and returns the base type,
    // which is cast here.
    return (ActivityEventMessageSettingBinding)bind(component, view, R.layout.activity_event_message_setting);
  }
}
