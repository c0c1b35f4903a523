/*
 * Gives typed access to the views of the activity_group_cancel_member layout: a search field, a
 * list, a count label and a confirm label. The inflate methods build the view tree from that
 * layout, and the bind methods wrap a tree that is already inflated. Each overload without a
 * component argument passes the library's default component to its deprecated twin, which does the
 * work.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityGroupCancelMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCancelCount;

  @NonNull
  public final TextView tvSure;

  /**
   * Protected, so only a concrete subclass can create it. That subclass finds each view in the
   * inflated tree and passes it here, and the local field count goes straight to the base class.
   */
  protected ActivityGroupCancelMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView recyclerview, TextView tvCancelCount, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerview = recyclerview;
    this.tvCancelCount = tvCancelCount;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityGroupCancelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCancelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and adds the result to root only when
    // attachToRoot is true. root may be null.
    return ViewDataBinding.<ActivityGroupCancelMemberBinding>inflateInternal(inflater, R.layout.activity_group_cancel_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupCancelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCancelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and takes no layout params
    // from a parent.
    return ViewDataBinding.<ActivityGroupCancelMemberBinding>inflateInternal(inflater, R.layout.activity_group_cancel_member, null, false, component);
  }

  public static ActivityGroupCancelMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupCancelMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of activity_group_cancel_member, and the result is cast to
    // this type.
    return (ActivityGroupCancelMemberBinding)bind(component, view, R.layout.activity_group_cancel_member);
  }
}
