/*
 * Exposes the views of the activity_organization_choose_position_search_next layout as typed final
 * fields and offers static inflate and bind factories for that layout. The inflate overloads build
 * a fresh tree from the layout id, while bind wraps a tree that already exists. Both paths end in
 * ViewDataBinding, and the non-deprecated forms only add DataBindingUtil's default component.
 * ActivityOrganizationChoosePositionSearchNextBindingImpl supplies the looked-up views to the
 * protected constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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

public abstract class ActivityOrganizationChoosePositionSearchNextBinding extends ViewDataBinding {
  /**
   * These fields are set once in the constructor and never reassigned, so a holder of the binding
   * can keep using the same references.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llChooseExpand;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlContentBg;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View viewLine;

  /**
   * Callable only from a subclass. The views arrive in parameter-list order, and _localFieldCount
   * is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityOrganizationChoosePositionSearchNextBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CheckBox checkbox, EditText etSearch, ImageButton ibSearch,
      ImageView ivCancel, LinearLayout llCheckbox, LinearLayout llChooseExpand,
      LinearLayout llEmpty, LinearLayout llSearch, RecyclerView recyclerview,
      RelativeLayout rlContentBg, TextView tvChooseCount, TextView tvSure, View viewLine) {
    // Must come first, as Java requires. The field assignments follow only after ViewDataBinding
    // has taken the component and root.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.etSearch = etSearch;
    this.ibSearch = ibSearch;
    this.ivCancel = ivCancel;
    this.llCheckbox = llCheckbox;
    this.llChooseExpand = llChooseExpand;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.recyclerview = recyclerview;
    this.rlContentBg = rlContentBg;
    this.tvChooseCount = tvChooseCount;
    this.tvSure = tvSure;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityOrganizationChoosePositionSearchNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component and leaves root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationChoosePositionSearchNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. If attachToRoot is true and root is non-null, the new tree becomes a
    // child of root.
    return ViewDataBinding.<ActivityOrganizationChoosePositionSearchNextBinding>inflateInternal(inflater, R.layout.activity_organization_choose_position_search_next, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationChoosePositionSearchNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationChoosePositionSearchNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached.
    return ViewDataBinding.<ActivityOrganizationChoosePositionSearchNextBinding>inflateInternal(inflater, R.layout.activity_organization_choose_position_search_next, null, false, component);
  }

  public static ActivityOrganizationChoosePositionSearchNextBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizationChoosePositionSearchNextBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against this layout's id and casts the result to this type.
    return (ActivityOrganizationChoosePositionSearchNextBinding)bind(component, view, R.layout.activity_organization_choose_position_search_next);
  }
}
