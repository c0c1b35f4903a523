/*
 * Declares typed fields and inflate/bind entry points for the next-level position chooser layout:
 * a department header, a previous link, a list, an empty view and a bottom bar with a checkbox, a
 * count and a confirm text. The protected constructor stores the nine views that a subclass maps
 * from the layout. The static overloads without a component forward to the ones that take a
 * component, adding DataBindingUtil's default component. Those overloads pass this layout's
 * resource id to the library.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityOrganizationChoosePositionNextBinding extends ViewDataBinding {
  /**
   * All fields are final and non-null, filled once by the constructor.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llChooseExpand;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * This layout has a single list, unlike the chooser layouts that split levels and members.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvSure;

  /**
   * A subclass must supply views in this order; for example, tvPrevious is the eighth argument,
   * after tvChooseCount.
   */
  protected ActivityOrganizationChoosePositionNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, LinearLayout llCheckbox, LinearLayout llChooseExpand,
      LinearLayout llDepartment, LinearLayout llEmpty, RecyclerView recyclerview,
      TextView tvChooseCount, TextView tvPrevious, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llCheckbox = llCheckbox;
    this.llChooseExpand = llChooseExpand;
    this.llDepartment = llDepartment;
    this.llEmpty = llEmpty;
    this.recyclerview = recyclerview;
    this.tvChooseCount = tvChooseCount;
    this.tvPrevious = tvPrevious;
    this.tvSure = tvSure;
  }

  /**
   * Forwards with the default component.
   */
  @NonNull
  public static ActivityOrganizationChoosePositionNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationChoosePositionNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the result joins root; when false, root only provides layout
    // parameters, and it may be null.
    return ViewDataBinding.<ActivityOrganizationChoosePositionNextBinding>inflateInternal(inflater, R.layout.activity_organization_choose_position_next, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static ActivityOrganizationChoosePositionNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationChoosePositionNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag leave the inflated views detached.
    return ViewDataBinding.<ActivityOrganizationChoosePositionNextBinding>inflateInternal(inflater, R.layout.activity_organization_choose_position_next, null, false, component);
  }

  /**
   * Binds views that already exist, using the default component.
   */
  public static ActivityOrganizationChoosePositionNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationChoosePositionNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from this layout; the layout id lets the library choose
    // the binding class.
    return (ActivityOrganizationChoosePositionNextBinding)bind(component, view, R.layout.activity_organization_choose_position_next);
  }
}
