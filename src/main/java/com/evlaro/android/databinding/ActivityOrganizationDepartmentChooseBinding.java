/*
 * Holds typed references to the 25 views of the activity_organization_department_choose layout,
 * and supplies static factories that inflate that layout or bind to an already inflated tree.
 * Besides platform widgets, the fields include a CircleImageView from the hdodenhof library and a
 * CustomScrollView from this app's widget package, so whatever fills them must be of those classes
 * or their subclasses. Every factory path ends in ViewDataBinding, and the non-deprecated
 * overloads only add DataBindingUtil's default component. The protected constructor just stores
 * what a subclass passes.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.evlaro.android.widget.CustomScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityOrganizationDepartmentChooseBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned exactly once in the constructor.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as CircleImageView rather than ImageView, so callers can reach that class's methods
   * without a cast.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llChooseExpand;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llEmptyDepartment;

  @NonNull
  public final LinearLayout llEmptyMember;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llMemberExpandToggle;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as CustomScrollView from com.evlaro.android.widget, not as a platform scroll view.
   */
  @NonNull
  public final CustomScrollView nestedScrollView;

  /**
   * recyclerviewDepartment and recyclerviewMember are two independent RecyclerView fields, and
   * nothing in this class links them.
   */
  @NonNull
  public final RecyclerView recyclerviewDepartment;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvMemberExpandToggle;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes 25 view arguments, each copied into the field of the same name. Eight share LinearLayout
   * and nine share TextView, so if a subclass swaps two arguments of the same type the code still
   * compiles but the fields point at the wrong views.
   */
  protected ActivityOrganizationDepartmentChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, ImageView ivBack, CircleImageView ivLogo,
      ImageView ivSetting, LinearLayout llCheckbox, LinearLayout llChooseExpand,
      LinearLayout llDepartment, LinearLayout llEmptyDepartment, LinearLayout llEmptyMember,
      LinearLayout llMember, LinearLayout llMemberExpandToggle, LinearLayout llSearch,
      CustomScrollView nestedScrollView, RecyclerView recyclerviewDepartment,
      RecyclerView recyclerviewMember, RelativeLayout rlTitle, TextView tvChooseCount,
      TextView tvCompanyName, TextView tvCount, TextView tvDepartmentTitle,
      TextView tvMemberExpandToggle, TextView tvMemberTitle, TextView tvSearch, TextView tvSure,
      TextView tvTitle) {
    // Must run first, as Java requires. It gives the component, root and field count to
    // ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivSetting = ivSetting;
    this.llCheckbox = llCheckbox;
    this.llChooseExpand = llChooseExpand;
    this.llDepartment = llDepartment;
    this.llEmptyDepartment = llEmptyDepartment;
    this.llEmptyMember = llEmptyMember;
    this.llMember = llMember;
    this.llMemberExpandToggle = llMemberExpandToggle;
    this.llSearch = llSearch;
    this.nestedScrollView = nestedScrollView;
    this.recyclerviewDepartment = recyclerviewDepartment;
    this.recyclerviewMember = recyclerviewMember;
    this.rlTitle = rlTitle;
    this.tvChooseCount = tvChooseCount;
    this.tvCompanyName = tvCompanyName;
    this.tvCount = tvCount;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvMemberExpandToggle = tvMemberExpandToggle;
    this.tvMemberTitle = tvMemberTitle;
    this.tvSearch = tvSearch;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOrganizationDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and leaves root and attachToRoot as the caller gave them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout's id. With attachToRoot true and a non-null root, the new tree is
    // added as a child of root.
    return ViewDataBinding.<ActivityOrganizationDepartmentChooseBinding>inflateInternal(inflater, R.layout.activity_organization_department_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached form below using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationDepartmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the tree is created without a parent.
    return ViewDataBinding.<ActivityOrganizationDepartmentChooseBinding>inflateInternal(inflater, R.layout.activity_organization_department_choose, null, false, component);
  }

  public static ActivityOrganizationDepartmentChooseBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationDepartmentChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives this layout's id and the view to ViewDataBinding and casts the returned binding to
    // this type.
    return (ActivityOrganizationDepartmentChooseBinding)bind(component, view, R.layout.activity_organization_department_choose);
  }
}
