/*
 * Holds typed references to sixteen views of the activity_organization_choose_next layout: a
 * CheckBox, seven LinearLayouts, three RecyclerViews and five TextViews. The inflate overloads
 * build that layout fresh, and bind wraps a tree that already exists; every public overload
 * obtains DataBindingUtil's default component and forwards it to a deprecated overload that takes
 * the component explicitly. The class keeps no state beyond these final references, which the
 * constructor sets once.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityOrganizationChooseNextBinding extends ViewDataBinding {
  /**
   * Like every view field here, checkbox is final and assigned only in the constructor.
   */
  public final CheckBox checkbox;

  public final LinearLayout llCheckbox;

  public final LinearLayout llChooseExpand;

  public final LinearLayout llContent;

  public final LinearLayout llDepartment;

  public final LinearLayout llEmpty;

  public final LinearLayout llMember;

  public final LinearLayout llMemberExpandToggle;

  public final RecyclerView recyclerviewDepartment;

  public final RecyclerView recyclerviewLevel;

  public final RecyclerView recyclerviewMember;

  public final TextView tvChooseCount;

  public final TextView tvDepartmentTitle;

  public final TextView tvMemberExpandToggle;

  public final TextView tvMemberTitle;

  public final TextView tvSure;

  /**
   * Several parameters share a type (seven LinearLayouts, three RecyclerViews and five TextViews),
   * so callers must pass them in exactly this order; a swapped pair would still compile but would
   * wire the wrong view.
   */
  protected ActivityOrganizationChooseNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, LinearLayout llCheckbox, LinearLayout llChooseExpand,
      LinearLayout llContent, LinearLayout llDepartment, LinearLayout llEmpty,
      LinearLayout llMember, LinearLayout llMemberExpandToggle,
      RecyclerView recyclerviewDepartment, RecyclerView recyclerviewLevel,
      RecyclerView recyclerviewMember, TextView tvChooseCount, TextView tvDepartmentTitle,
      TextView tvMemberExpandToggle, TextView tvMemberTitle, TextView tvSure) {
    // The base class is set up first with the component, root view and observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llCheckbox = llCheckbox;
    this.llChooseExpand = llChooseExpand;
    this.llContent = llContent;
    this.llDepartment = llDepartment;
    this.llEmpty = llEmpty;
    this.llMember = llMember;
    this.llMemberExpandToggle = llMemberExpandToggle;
    this.recyclerviewDepartment = recyclerviewDepartment;
    this.recyclerviewLevel = recyclerviewLevel;
    this.recyclerviewMember = recyclerviewMember;
    this.tvChooseCount = tvChooseCount;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvMemberExpandToggle = tvMemberExpandToggle;
    this.tvMemberTitle = tvMemberTitle;
    this.tvSure = tvSure;
  }

  public static ActivityOrganizationChooseNextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationChooseNextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated tree under root; false lets root only supply layout
    // params.
    return ViewDataBinding.<ActivityOrganizationChooseNextBinding>inflateInternal(inflater, R.layout.activity_organization_choose_next, root, attachToRoot, component);
  }

  public static ActivityOrganizationChooseNextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationChooseNextBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false returns the tree detached.
    return ViewDataBinding.<ActivityOrganizationChooseNextBinding>inflateInternal(inflater, R.layout.activity_organization_choose_next, null, false, component);
  }

  public static ActivityOrganizationChooseNextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationChooseNextBinding bind(View view,
      Object component) {
    // Resolves the binding for view under the activity_organization_choose_next layout id and
    // casts it to this type.
    return (ActivityOrganizationChooseNextBinding)bind(component, view, R.layout.activity_organization_choose_next);
  }
}
