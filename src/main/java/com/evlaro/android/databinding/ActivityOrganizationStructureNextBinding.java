/*
 * Exposes the views of the activity_organization_structure_next layout as non-null fields: four
 * ImageViews, five LinearLayouts, three RecyclerViews, a RelativeLayout and three TextViews. The
 * inflate overloads all route to ViewDataBinding.inflateInternal with that layout id, while bind
 * wraps a view that already holds the inflated tree. Calls without a component argument use
 * DataBindingUtil.getDefaultComponent(). An implementing subclass finds the views and passes them
 * to the protected constructor, which only assigns them.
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

public abstract class ActivityOrganizationStructureNextBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned once, so they stay tied to the tree this binding was created
   * for.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrganizationAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llMemberExpandToggle;

  @NonNull
  public final RecyclerView recyclerviewDepartment;

  @NonNull
  public final RecyclerView recyclerviewLevel;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final TextView tvMemberExpandToggle;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to the base class as the number of observable fields to track; the
   * sixteen views follow in field order, already cast to their types.
   */
  protected ActivityOrganizationStructureNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivOrganizationAdd, ImageView ivSearch,
      ImageView ivSetting, LinearLayout llContent, LinearLayout llDepartment, LinearLayout llEmpty,
      LinearLayout llMember, LinearLayout llMemberExpandToggle, RecyclerView recyclerviewDepartment,
      RecyclerView recyclerviewLevel, RecyclerView recyclerviewMember, RelativeLayout rlWatermark,
      TextView tvMemberExpandToggle, TextView tvMemberTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivOrganizationAdd = ivOrganizationAdd;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.llContent = llContent;
    this.llDepartment = llDepartment;
    this.llEmpty = llEmpty;
    this.llMember = llMember;
    this.llMemberExpandToggle = llMemberExpandToggle;
    this.recyclerviewDepartment = recyclerviewDepartment;
    this.recyclerviewLevel = recyclerviewLevel;
    this.recyclerviewMember = recyclerviewMember;
    this.rlWatermark = rlWatermark;
    this.tvMemberExpandToggle = tvMemberExpandToggle;
    this.tvMemberTitle = tvMemberTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters for the inflated
   * top view instead of receiving it as a child.
   */
  @NonNull
  public static ActivityOrganizationStructureNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed unchanged to inflateInternal, which uses it for the binding it creates.
   */
  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationStructureNextBinding>inflateInternal(inflater, R.layout.activity_organization_structure_next, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must add binding.getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityOrganizationStructureNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationStructureNextBinding>inflateInternal(inflater, R.layout.activity_organization_structure_next, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_organization_structure_next tree; the returned
   * binding is cast to this type.
   */
  public static ActivityOrganizationStructureNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationStructureNextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrganizationStructureNextBinding)bind(component, view, R.layout.activity_organization_structure_next);
  }
}
