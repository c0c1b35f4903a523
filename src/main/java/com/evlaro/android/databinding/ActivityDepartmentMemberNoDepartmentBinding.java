/*
 * Gives typed access to the views of the activity_department_member_no_department layout: one
 * ImageView, two RecyclerViews and five TextViews, each held in a final field. Instances come from
 * the static inflate overloads, which create a new view tree, or from bind, which wraps one
 * already inflated. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(), and only those twins name the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

/**
 * Abstract, so it cannot be created with new; callers receive the concrete subclass that the data
 * binding runtime picks for this layout.
 */
public abstract class ActivityDepartmentMemberNoDepartmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerviewChoose;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final TextView tvCurrentCompany;

  @NonNull
  public final TextView tvDepartmentLevel;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view passed in exactly once; the fields are final, so the references cannot be
   * swapped after construction.
   */
  protected ActivityDepartmentMemberNoDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView recyclerviewChoose,
      RecyclerView recyclerviewMember, TextView tvCurrentCompany, TextView tvDepartmentLevel,
      TextView tvMemberTitle, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerviewChoose = recyclerviewChoose;
    this.recyclerviewMember = recyclerviewMember;
    this.tvCurrentCompany = tvCurrentCompany;
    this.tvDepartmentLevel = tvDepartmentLevel;
    this.tvMemberTitle = tvMemberTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root, which may be null,
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityDepartmentMemberNoDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentMemberNoDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentMemberNoDepartmentBinding>inflateInternal(inflater, R.layout.activity_department_member_no_department, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentMemberNoDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentMemberNoDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root view has no parent and the caller must
    // place it in a hierarchy.
    return ViewDataBinding.<ActivityDepartmentMemberNoDepartmentBinding>inflateInternal(inflater, R.layout.activity_department_member_no_department, null, false, component);
  }

  public static ActivityDepartmentMemberNoDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentMemberNoDepartmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from this same layout.
    return (ActivityDepartmentMemberNoDepartmentBinding)bind(component, view, R.layout.activity_department_member_no_department);
  }
}
