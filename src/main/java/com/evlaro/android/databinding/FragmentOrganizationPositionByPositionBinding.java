/*
 * Exposes typed references to the views of the fragment_organization_position_by_department...
 * correction: of the fragment_organization_position_by_position layout, along with static
 * factories that create the binding. The inflate overloads all reach inflateInternal with that
 * layout id, either directly or through the default component, and bind attaches to a tree that
 * already exists. A concrete subclass passes the located views into the protected constructor.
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

public abstract class FragmentOrganizationPositionByPositionBinding extends ViewDataBinding {
  /**
   * The constructor assigns this field exactly once, and the same holds for the other final view
   * fields. The subclass fills each one from a cast entry of the mapped view array.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llChooseExpand;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * The local field count is forwarded to ViewDataBinding unchanged. The subclass supplies 0,
   * since nothing is observed.
   */
  protected FragmentOrganizationPositionByPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, LinearLayout llCheckbox, LinearLayout llChooseExpand,
      LinearLayout llEmpty, LinearLayout llPosition, RecyclerView recyclerview,
      TextView tvChooseCount, TextView tvPositionTitle, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llCheckbox = llCheckbox;
    this.llChooseExpand = llChooseExpand;
    this.llEmpty = llEmpty;
    this.llPosition = llPosition;
    this.recyclerview = recyclerview;
    this.tvChooseCount = tvChooseCount;
    this.tvPositionTitle = tvPositionTitle;
    this.tvSure = tvSure;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, LayoutInflater adds the
   * new tree to root.
   */
  @NonNull
  public static FragmentOrganizationPositionByPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrganizationPositionByPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationPositionByPositionBinding>inflateInternal(inflater, R.layout.fragment_organization_position_by_position, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params have no container to resolve against, and the tree
   * stays detached.
   */
  @NonNull
  public static FragmentOrganizationPositionByPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrganizationPositionByPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationPositionByPositionBinding>inflateInternal(inflater, R.layout.fragment_organization_position_by_position, null, false, component);
  }

  /**
   * Wraps a view inflated earlier from this layout instead of inflating a new one.
   */
  public static FragmentOrganizationPositionByPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrganizationPositionByPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view passed in must belong to
    // fragment_organization_position_by_position.
    return (FragmentOrganizationPositionByPositionBinding)bind(component, view, R.layout.fragment_organization_position_by_position);
  }
}
