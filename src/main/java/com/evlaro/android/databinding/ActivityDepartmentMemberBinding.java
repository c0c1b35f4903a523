/*
 * Declares typed, final view fields for the activity_department_member layout: a check box, three
 * images, three row containers, three lists and three text views. It also provides the static
 * entry points that create a binding. The inflate overloads pass that layout to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * it. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * The protected constructor only stores its arguments, so a concrete subclass must find every view
 * and pass it in before any field is read.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityDepartmentMemberBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyDepartment;

  @NonNull
  public final ImageView ivEmptyMember;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llUnassignedMember;

  @NonNull
  public final RecyclerView recyclerviewChoose;

  @NonNull
  public final RecyclerView recyclerviewDepartment;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final TextView tvDepartmentLevel;

  @NonNull
  public final TextView tvNotDepartmentMemberCount;

  @NonNull
  public final TextView tvSure;

  protected ActivityDepartmentMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, ImageView ivBack, ImageView ivEmptyDepartment,
      ImageView ivEmptyMember, LinearLayout llCheckbox, LinearLayout llSearch,
      LinearLayout llUnassignedMember, RecyclerView recyclerviewChoose,
      RecyclerView recyclerviewDepartment, RecyclerView recyclerviewMember,
      TextView tvDepartmentLevel, TextView tvNotDepartmentMemberCount, TextView tvSure) {
    // _localFieldCount tells the base class how many observable fields to track. Each field below
    // is final and set exactly once here, so a subclass cannot swap a view afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.ivEmptyDepartment = ivEmptyDepartment;
    this.ivEmptyMember = ivEmptyMember;
    this.llCheckbox = llCheckbox;
    this.llSearch = llSearch;
    this.llUnassignedMember = llUnassignedMember;
    this.recyclerviewChoose = recyclerviewChoose;
    this.recyclerviewDepartment = recyclerviewDepartment;
    this.recyclerviewMember = recyclerviewMember;
    this.tvDepartmentLevel = tvDepartmentLevel;
    this.tvNotDepartmentMemberCount = tvNotDepartmentMemberCount;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, which stays null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root supplies layout parameters for the new view and, when
    // attachToRoot is true, also becomes its parent.
    return ViewDataBinding.<ActivityDepartmentMemberBinding>inflateInternal(inflater, R.layout.activity_department_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from a container until a caller adds it to one.
    return ViewDataBinding.<ActivityDepartmentMemberBinding>inflateInternal(inflater, R.layout.activity_department_member, null, false, component);
  }

  public static ActivityDepartmentMemberBinding bind(@NonNull View view) {
    // view should be the root of an activity_department_member inflation, since the layout id
    // passed below is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type for the caller.
    return (ActivityDepartmentMemberBinding)bind(component, view, R.layout.activity_department_member);
  }
}
