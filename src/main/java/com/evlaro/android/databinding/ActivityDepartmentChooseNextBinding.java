/*
 * Exposes eight views of activity_department_choose_next: a CheckBox, the ImageView ivBack, two
 * LinearLayouts, two RecyclerViews and two TextViews. It provides static factories to inflate the
 * layout or bind an existing view. Overloads without a component pass DataBindingUtil's default to
 * the ones that accept it, and these call ViewDataBinding.inflateInternal or the base bind with
 * this layout's id. Several fields share a type, so the constructor's parameter order alone
 * decides which view lands in which field.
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

public abstract class ActivityDepartmentChooseNextBinding extends ViewDataBinding {
  /**
   * This is the CheckBox itself. llCheckbox holds its enclosing LinearLayout.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * recyclerviewChoose and recyclerviewDepartment are both RecyclerViews, so each needs its own
   * adapter and layout manager set by callers.
   */
  @NonNull
  public final RecyclerView recyclerviewChoose;

  @NonNull
  public final RecyclerView recyclerviewDepartment;

  /**
   * tvDepartmentLevel and tvSure are both TextViews. Code that updates one must pick the field by
   * name, not by type.
   */
  @NonNull
  public final TextView tvDepartmentLevel;

  @NonNull
  public final TextView tvSure;

  /**
   * Three pairs of parameters share a type: the LinearLayouts, the RecyclerViews and the
   * TextViews. Reordering within a pair compiles but exchanges the views.
   */
  protected ActivityDepartmentChooseNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, ImageView ivBack, LinearLayout llCheckbox,
      LinearLayout llSearch, RecyclerView recyclerviewChoose, RecyclerView recyclerviewDepartment,
      TextView tvDepartmentLevel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.llCheckbox = llCheckbox;
    this.llSearch = llSearch;
    this.recyclerviewChoose = recyclerviewChoose;
    this.recyclerviewDepartment = recyclerviewDepartment;
    this.tvDepartmentLevel = tvDepartmentLevel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityDepartmentChooseNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is forwarded unchanged. With a null root it has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentChooseNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentChooseNextBinding>inflateInternal(inflater, R.layout.activity_department_choose_next, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentChooseNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentChooseNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root. Its layout parameters are not applied because no parent is given.
    return ViewDataBinding.<ActivityDepartmentChooseNextBinding>inflateInternal(inflater, R.layout.activity_department_choose_next, null, false, component);
  }

  public static ActivityDepartmentChooseNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentChooseNextBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this binding type for the fixed layout id.
    return (ActivityDepartmentChooseNextBinding)bind(component, view, R.layout.activity_department_choose_next);
  }
}
