/*
 * Exposes the views of the activity_business_records layout: a TagFlowLayout, a CircleImageView, a
 * RecyclerView and two TextViews. The static inflate methods build that layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap an existing view through
 * ViewDataBinding.bind. In both cases the library returns the concrete subclass,
 * ActivityBusinessRecordsBindingImpl in this code, which locates each view and passes it to the
 * protected constructor. Overloads lacking a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityBusinessRecordsBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so a subclass must match
   * views to this signature by type and position.
   */
  protected ActivityBusinessRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TagFlowLayout flowlayout, CircleImageView ivHead,
      RecyclerView recyclerview, TextView tvCompany, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowlayout = flowlayout;
    this.ivHead = ivHead;
    this.recyclerview = recyclerview;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityBusinessRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the parent and attach flag go to the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessRecordsBinding>inflateInternal(inflater, R.layout.activity_business_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is used and nothing is attached.
    return ViewDataBinding.<ActivityBusinessRecordsBinding>inflateInternal(inflater, R.layout.activity_business_records, null, false, component);
  }

  public static ActivityBusinessRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id routes the existing view to the binding for activity_business_records before
    // the cast.
    return (ActivityBusinessRecordsBinding)bind(component, view, R.layout.activity_business_records);
  }
}
