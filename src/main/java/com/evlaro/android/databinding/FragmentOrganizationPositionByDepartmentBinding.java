/*
 * Declares typed references to the views of the fragment_organization_position_by_department
 * layout, along with the static entry points that produce them. Every inflate overload ends in
 * inflateInternal with that layout id, and bind wraps a tree that is already inflated. A concrete
 * subclass supplies the views through the protected constructor, and overloads without a component
 * use DataBindingUtil's default component.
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

public abstract class FragmentOrganizationPositionByDepartmentBinding extends ViewDataBinding {
  /**
   * The constructor sets this field once from the mapped view array, and it stays final
   * afterwards. The same holds for every view field below.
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
  public final LinearLayout llEmptyDepartment;

  @NonNull
  public final RecyclerView recyclerviewDepartment;

  @NonNull
  public final RecyclerView recyclerviewLevel;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
   * no fields.
   */
  protected FragmentOrganizationPositionByDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, LinearLayout llCheckbox, LinearLayout llChooseExpand,
      LinearLayout llDepartment, LinearLayout llEmptyDepartment,
      RecyclerView recyclerviewDepartment, RecyclerView recyclerviewLevel, TextView tvChooseCount,
      TextView tvDepartmentTitle, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llCheckbox = llCheckbox;
    this.llChooseExpand = llChooseExpand;
    this.llDepartment = llDepartment;
    this.llEmptyDepartment = llEmptyDepartment;
    this.recyclerviewDepartment = recyclerviewDepartment;
    this.recyclerviewLevel = recyclerviewLevel;
    this.tvChooseCount = tvChooseCount;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvSure = tvSure;
  }

  /**
   * Delegates to the component overload. attachToRoot follows LayoutInflater, so when it is true
   * the new tree is added to root.
   */
  @NonNull
  public static FragmentOrganizationPositionByDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrganizationPositionByDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationPositionByDepartmentBinding>inflateInternal(inflater, R.layout.fragment_organization_position_by_department, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout params of the layout's root are
   * not resolved against any container and the tree is left detached.
   */
  @NonNull
  public static FragmentOrganizationPositionByDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrganizationPositionByDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationPositionByDepartmentBinding>inflateInternal(inflater, R.layout.fragment_organization_position_by_department, null, false, component);
  }

  /**
   * Builds a binding for a view that was already inflated from this layout, using the default
   * component.
   */
  public static FragmentOrganizationPositionByDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrganizationPositionByDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type, so the view must come from
    // fragment_organization_position_by_department.
    return (FragmentOrganizationPositionByDepartmentBinding)bind(component, view, R.layout.fragment_organization_position_by_department);
  }
}
