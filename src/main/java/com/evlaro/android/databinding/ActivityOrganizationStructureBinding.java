/*
 * Binds the activity_organization_structure layout and exposes twelve of its views as public final
 * fields. These cover a company logo and name, member and department text views, a ListView, a
 * RecyclerView, and several layout containers. The protected constructor takes the ViewDataBinding
 * arguments and then the twelve views in the alphabetical order of the field names, storing each
 * once the superclass is set up. The static inflate overloads create fresh views for this layout
 * id, and the bind overloads wrap an existing root. Overloads without a component use
 * DataBindingUtil's default.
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

public abstract class ActivityOrganizationStructureBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only in the constructor, so they keep pointing at the same
   * views.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final RecyclerView myMemberRecycleView;

  @NonNull
  public final RelativeLayout rlUnassignedMember;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvManageOrganization;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvOrganizationDepartment;

  @NonNull
  public final TextView tvOrganizationMember;

  /**
   * The view parameters run alphabetically by field name, so a subclass must pass each resolved
   * view to the parameter with the matching name.
   */
  protected ActivityOrganizationStructureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, ImageView ivNoData, LinearLayout llMore,
      ListView mListView, RecyclerView myMemberRecycleView, RelativeLayout rlUnassignedMember,
      RelativeLayout rlWatermark, TextView tvCompanyName, TextView tvManageOrganization,
      TextView tvMemberCount, TextView tvOrganizationDepartment, TextView tvOrganizationMember) {
    // The superclass must be constructed before the final fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivNoData = ivNoData;
    this.llMore = llMore;
    this.mListView = mListView;
    this.myMemberRecycleView = myMemberRecycleView;
    this.rlUnassignedMember = rlUnassignedMember;
    this.rlWatermark = rlWatermark;
    this.tvCompanyName = tvCompanyName;
    this.tvManageOrganization = tvManageOrganization;
    this.tvMemberCount = tvMemberCount;
    this.tvOrganizationDepartment = tvOrganizationDepartment;
    this.tvOrganizationMember = tvOrganizationMember;
  }

  @NonNull
  public static ActivityOrganizationStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, optionally attaching it to the given parent, and
    // returns the typed binding.
    return ViewDataBinding.<ActivityOrganizationStructureBinding>inflateInternal(inflater, R.layout.activity_organization_structure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationStructureBinding>inflateInternal(inflater, R.layout.activity_organization_structure, null, false, component);
  }

  public static ActivityOrganizationStructureBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationStructureBinding bind(@NonNull View view, @Nullable Object component) {
    // The static library bind is keyed by this layout id, and its ViewDataBinding result is cast
    // to this class.
    return (ActivityOrganizationStructureBinding)bind(component, view, R.layout.activity_organization_structure);
  }
}
