/*
 * Exposes the views of the activity_work_cloud_search layout as typed final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to their counterparts.
 * Those counterparts call ViewDataBinding's inflateInternal or bind with the layout id. A concrete
 * subclass then fills the fields through the protected constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Each field holds a view found by id in the layout and is final, so callers may keep references
 * to it for the lifetime of the binding.
 */
public abstract class ActivityWorkCloudSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rvTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the order in which the subclass passes its casts. Swapping two
   * views of the same type, such as ivBack and ivCancel, would still compile but point the fields
   * at the wrong widgets.
   */
  protected ActivityWorkCloudSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivCancel, ImageView ivEmpty,
      LinearLayout llEmpty, LinearLayout llHistory, LinearLayout llSearch, RecyclerView recyclerview,
      RelativeLayout rvTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.llHistory = llHistory;
    this.llSearch = llSearch;
    this.recyclerview = recyclerview;
    this.rvTitle = rvTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWorkCloudSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated root comes back unattached, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkCloudSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkCloudSearchBinding>inflateInternal(inflater, R.layout.activity_work_cloud_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkCloudSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkCloudSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view gets no layout parameters from
    // a parent and is not added anywhere.
    return ViewDataBinding.<ActivityWorkCloudSearchBinding>inflateInternal(inflater, R.layout.activity_work_cloud_search, null, false, component);
  }

  public static ActivityWorkCloudSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkCloudSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the library, then narrows it to this type.
    return (ActivityWorkCloudSearchBinding)bind(component, view, R.layout.activity_work_cloud_search);
  }
}
