/*
 * Declares the typed view fields for the chooser layout without departments, along with the static
 * entry points that inflate or bind that layout. The public final fields are set once by the
 * protected constructor, and the layout-specific subclass fills them from the views it maps. Each
 * inflate or bind overload without a component passes DataBindingUtil's default component to the
 * overload that takes one. The overloads that take a component reach the library with this
 * layout's resource id.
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

public abstract class ActivityOrganizationChooseNoDepartmentBinding extends ViewDataBinding {
  /**
   * Every field is non-null and set once in the constructor, so callers can use the views directly
   * after inflation without a findViewById lookup.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llChooseExpand;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMember;

  /**
   * Two lists: recyclerviewLevel for the level path and recyclerviewMember for the members; this
   * layout has no department list.
   */
  @NonNull
  public final RecyclerView recyclerviewLevel;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Parameter order fixes which view lands in which field; subclasses must pass views in exactly
   * this order, and a zero local field count means nothing is observed.
   */
  protected ActivityOrganizationChooseNoDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, LinearLayout llCheckbox, LinearLayout llChooseExpand,
      LinearLayout llContent, LinearLayout llEmpty, LinearLayout llMember,
      RecyclerView recyclerviewLevel, RecyclerView recyclerviewMember, TextView tvChooseCount,
      TextView tvMemberTitle, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llCheckbox = llCheckbox;
    this.llChooseExpand = llChooseExpand;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llMember = llMember;
    this.recyclerviewLevel = recyclerviewLevel;
    this.recyclerviewMember = recyclerviewMember;
    this.tvChooseCount = tvChooseCount;
    this.tvMemberTitle = tvMemberTitle;
    this.tvSure = tvSure;
  }

  /**
   * Passes the default component to the four-argument overload below.
   */
  @NonNull
  public static ActivityOrganizationChooseNoDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout through the library; with attachToRoot true, the result is added to root,
   * and with false, root is used only for layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityOrganizationChooseNoDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationChooseNoDepartmentBinding>inflateInternal(inflater, R.layout.activity_organization_choose_no_department, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityOrganizationChooseNoDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationChooseNoDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag mean the new view tree stays detached.
    return ViewDataBinding.<ActivityOrganizationChooseNoDepartmentBinding>inflateInternal(inflater, R.layout.activity_organization_choose_no_department, null, false, component);
  }

  /**
   * Binds an already inflated view tree, using the default component.
   */
  public static ActivityOrganizationChooseNoDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationChooseNoDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id lets the library
    // choose the matching binding class.
    return (ActivityOrganizationChooseNoDepartmentBinding)bind(component, view, R.layout.activity_organization_choose_no_department);
  }
}
