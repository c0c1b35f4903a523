/*
 * Exposes the views of the activity_organization_structure_search layout, including its EditText
 * and ImageButton, as typed fields, and provides the factories that produce the binding. The
 * inflate overloads call ViewDataBinding.inflateInternal with the layout id, and bind wraps an
 * existing root view. Overloads lacking a component use DataBindingUtil.getDefaultComponent(). A
 * subclass locates the seven views and passes them to the protected constructor, which just stores
 * them.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityOrganizationStructureSearchBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, so a binding always refers to the views of the one tree it was
   * made from.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlContentBg;

  /**
   * Views arrive in field order; _localFieldCount is the number of observable fields the base
   * class should track.
   */
  protected ActivityOrganizationStructureSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageButton ibSearch, ImageView ivCancel,
      LinearLayout llEmpty, LinearLayout llSearch, RecyclerView recyclerview,
      RelativeLayout rlContentBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ibSearch = ibSearch;
    this.ivCancel = ivCancel;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.recyclerview = recyclerview;
    this.rlContentBg = rlContentBg;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false leaves it detached, using root only
   * for layout parameters.
   */
  @NonNull
  public static ActivityOrganizationStructureSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrganizationStructureSearchBinding>inflateInternal(inflater, R.layout.activity_organization_structure_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizationStructureSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizationStructureSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the inflated tree stays detached until the caller adds it.
    return ViewDataBinding.<ActivityOrganizationStructureSearchBinding>inflateInternal(inflater, R.layout.activity_organization_structure_search, null, false, component);
  }

  public static ActivityOrganizationStructureSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed unchanged to the base bind, whose result is cast to this type.
   */
  @Deprecated
  public static ActivityOrganizationStructureSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrganizationStructureSearchBinding)bind(component, view, R.layout.activity_organization_structure_search);
  }
}
