/*
 * Binds the activity_organization_structure_base layout and exposes twenty-one of its views as
 * public final fields. These include image views, linear and relative layouts, a ListView, a
 * RecyclerView, text views and a CustomScrollView. A subclass constructor resolves every view and
 * passes all of them to the protected constructor. That constructor stores them once the
 * superclass is initialised, so no field is left unassigned when the binding is handed out. The
 * static inflate and bind overloads add DataBindingUtil's default component where none is given
 * and pass this layout's id to the library's inflateInternal or static bind.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.widget.CustomScrollView;

public abstract class ActivityOrganizationStructureBaseBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor, so a view reference never changes
   * for the life of the binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llEmptyDepartment;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llMemberExpandToggle;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llUnassignedMember;

  @NonNull
  public final ListView mListView;

  /**
   * Typed as the app's own CustomScrollView, so the subclass cast of its slot must match that
   * class.
   */
  @NonNull
  public final CustomScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvManageOrganization;

  @NonNull
  public final TextView tvMemberExpandToggle;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twenty-one views follow the count, in the alphabetical order of the field names. A subclass
   * must line each argument up with its parameter, because the slot indices run in a different
   * order: ivBack is the first view argument but comes from slot 19.
   */
  protected ActivityOrganizationStructureBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivLogo, ImageView ivSetting,
      LinearLayout llDepartment, LinearLayout llEmptyDepartment, LinearLayout llMember,
      LinearLayout llMemberExpandToggle, LinearLayout llSearch, LinearLayout llUnassignedMember,
      ListView mListView, CustomScrollView nestedScrollView, RecyclerView recyclerviewMember,
      RelativeLayout rlTitle, RelativeLayout rlWatermark, TextView tvCompanyName, TextView tvCount,
      TextView tvDepartmentTitle, TextView tvManageOrganization, TextView tvMemberExpandToggle,
      TextView tvMemberTitle, TextView tvTitle) {
    // ViewDataBinding is set up first, and only then are the final view fields filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivSetting = ivSetting;
    this.llDepartment = llDepartment;
    this.llEmptyDepartment = llEmptyDepartment;
    this.llMember = llMember;
    this.llMemberExpandToggle = llMemberExpandToggle;
    this.llSearch = llSearch;
    this.llUnassignedMember = llUnassignedMember;
    this.mListView = mListView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerviewMember = recyclerviewMember;
    this.rlTitle = rlTitle;
    this.rlWatermark = rlWatermark;
    this.tvCompanyName = tvCompanyName;
    this.tvCount = tvCount;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvManageOrganization = tvManageOrganization;
    this.tvMemberExpandToggle = tvMemberExpandToggle;
    this.tvMemberTitle = tvMemberTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOrganizationStructureBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form with the default component, forwarding to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this class directly without a cast.
    return ViewDataBinding.<ActivityOrganizationStructureBaseBinding>inflateInternal(inflater, R.layout.activity_organization_structure_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationStructureBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the root detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same library call as the attached form, with the parent and attach flag fixed to null and
    // false.
    return ViewDataBinding.<ActivityOrganizationStructureBaseBinding>inflateInternal(inflater, R.layout.activity_organization_structure_base, null, false, component);
  }

  public static ActivityOrganizationStructureBaseBinding bind(@NonNull View view) {
    // Binds with the default component through the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationStructureBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflateInternal, the static bind returns the base type, so the result is cast here.
    return (ActivityOrganizationStructureBaseBinding)bind(component, view, R.layout.activity_organization_structure_base);
  }
}
