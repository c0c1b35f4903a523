/*
 * Binds the activity_contacts_search layout and holds its search field, buttons, empty-state views
 * and container layouts as final fields. The protected constructor only stores the views a
 * subclass has already found and casts. The static inflate and bind overloads are the way to get
 * an instance: the non-deprecated ones supply DataBindingUtil's default component, and the
 * deprecated ones pass the layout id to ViewDataBinding. Callers wire listeners and visibility
 * through these fields, since the class itself holds no logic.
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

import com.evlaro.android.R;

public abstract class ActivityContactsSearchBinding extends ViewDataBinding {
  /**
   * Every view field is marked non-null, so each matching view has to exist in the layout. The
   * constructor assigns each field exactly once.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llContactsSearchContainer;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlContentBg;

  protected ActivityContactsSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageButton ibSearch, ImageView ivCancel,
      ImageView ivEmpty, LinearLayout llContactsSearchContainer, LinearLayout llEmpty,
      LinearLayout llSearch, RelativeLayout rlContentBg) {
    // The local field count tells the base class how many observable objects it must watch. The
    // implementing subclass passes 0, so no change listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ibSearch = ibSearch;
    this.ivCancel = ivCancel;
    this.ivEmpty = ivEmpty;
    this.llContactsSearchContainer = llContactsSearchContainer;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.rlContentBg = rlContentBg;
  }

  @NonNull
  public static ActivityContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated views are added to
    // root, and the binding still refers to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactsSearchBinding>inflateInternal(inflater, R.layout.activity_contacts_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached from any parent. The caller
    // must add it, for example through setContentView.
    return ViewDataBinding.<ActivityContactsSearchBinding>inflateInternal(inflater, R.layout.activity_contacts_search, null, false, component);
  }

  @NonNull
  public static ActivityContactsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityContactsSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_contacts_search. The result of
    // the ViewDataBinding lookup is cast to this type.
    return (ActivityContactsSearchBinding)bind(component, view, R.layout.activity_contacts_search);
  }
}
