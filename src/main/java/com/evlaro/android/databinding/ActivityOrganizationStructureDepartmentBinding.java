/*
 * Exposes the views of the activity_organization_structure_department layout as typed, non-null
 * fields and offers the factories that create or attach its binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal for that layout, and bind wraps an already inflated root.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor only stores view references that an implementing subclass has found in the tree, so
 * this class never searches the hierarchy itself.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityOrganizationStructureDepartmentBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it keeps pointing at the view of the
   * tree this binding was made for; inflating the layout again needs a new binding.
   */
  @NonNull
  public final ImageView ivEmptyDepartment;

  @NonNull
  public final ImageView ivEmptyMember;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerviewDepartment;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final TextView tvAddDepartment;

  @NonNull
  public final TextView tvAddDepartmentMember;

  @NonNull
  public final TextView tvDepartmentLevel;

  @NonNull
  public final TextView tvDepartmentSetting;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views follow in the same order as the fields above.
   */
  protected ActivityOrganizationStructureDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyDepartment, ImageView ivEmptyMember,
      LinearLayout llBottom, LinearLayout llSearch, RecyclerView recyclerviewDepartment,
      RecyclerView recyclerviewMember, RelativeLayout rlWatermark, TextView tvAddDepartment,
      TextView tvAddDepartmentMember, TextView tvDepartmentLevel, TextView tvDepartmentSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyDepartment = ivEmptyDepartment;
    this.ivEmptyMember = ivEmptyMember;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.recyclerviewDepartment = recyclerviewDepartment;
    this.recyclerviewMember = recyclerviewMember;
    this.rlWatermark = rlWatermark;
    this.tvAddDepartment = tvAddDepartment;
    this.tvAddDepartmentMember = tvAddDepartmentMember;
    this.tvDepartmentLevel = tvDepartmentLevel;
    this.tvDepartmentSetting = tvDepartmentSetting;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters for the inflated top view, and a null root is allowed.
   */
  @NonNull
  public static ActivityOrganizationStructureDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationStructureDepartmentBinding>inflateInternal(inflater, R.layout.activity_organization_structure_department, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationStructureDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place binding.getRoot()
    // in a hierarchy.
    return ViewDataBinding.<ActivityOrganizationStructureDepartmentBinding>inflateInternal(inflater, R.layout.activity_organization_structure_department, null, false, component);
  }

  /**
   * view must be the root of this layout; the base lookup's result is cast to this type.
   */
  public static ActivityOrganizationStructureDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationStructureDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrganizationStructureDepartmentBinding)bind(component, view, R.layout.activity_organization_structure_department);
  }
}
