/*
 * Gives typed access to the twelve views of activity_position_choose as final fields: a back
 * button, titles, a search row, a checkbox row, three RecyclerViews and a confirm text. The
 * inflate overloads build the tree from the layout, either attached to a parent or detached, and
 * the bind overloads wrap a view already inflated from it. The short forms pass
 * DataBindingUtil.getDefaultComponent() to the component forms. Those forms do the work through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_position_choose.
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

public abstract class ActivityPositionChooseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerviewChoose;

  @NonNull
  public final RecyclerView recyclerviewDepartment;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final TextView tvDepartmentLevel;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass all twelve views in exactly this order.
   * ActivityPositionChooseBindingImpl, for example, maps them from array slots 7, 1, 6, 4, 11, 10,
   * 8, 3, 9, 5, 12 and 2, so swapping two arguments of the same type would silently bind the wrong
   * view.
   */
  protected ActivityPositionChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, ImageView ivBack, LinearLayout llCheckbox,
      LinearLayout llSearch, RecyclerView recyclerviewChoose, RecyclerView recyclerviewDepartment,
      RecyclerView recyclerviewMember, TextView tvDepartmentLevel, TextView tvDepartmentTitle,
      TextView tvMemberTitle, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.llCheckbox = llCheckbox;
    this.llSearch = llSearch;
    this.recyclerviewChoose = recyclerviewChoose;
    this.recyclerviewDepartment = recyclerviewDepartment;
    this.recyclerviewMember = recyclerviewMember;
    this.tvDepartmentLevel = tvDepartmentLevel;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvMemberTitle = tvMemberTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPositionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPositionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPositionChooseBinding>inflateInternal(inflater, R.layout.activity_position_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPositionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached inflate overload, but uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPositionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree unattached and without parent layout parameters.
    return ViewDataBinding.<ActivityPositionChooseBinding>inflateInternal(inflater, R.layout.activity_position_choose, null, false, component);
  }

  public static ActivityPositionChooseBinding bind(@NonNull View view) {
    // Wraps an existing view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPositionChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which binding to build, so the cast holds only for a view
    // from activity_position_choose.
    return (ActivityPositionChooseBinding)bind(component, view, R.layout.activity_position_choose);
  }
}
