/*
 * Wraps the activity_unassigned_member layout, whose single exposed view is a RecyclerView held in
 * the final recyclerview field. The inflate overloads create the view tree from the layout, and
 * the bind overloads attach to one already inflated. Each variant without a component argument
 * forwards DataBindingUtil's default component to its deprecated counterpart, which hands the
 * layout id to ViewDataBinding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityUnassignedMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  protected ActivityUnassignedMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityUnassignedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnassignedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnassignedMemberBinding>inflateInternal(inflater, R.layout.activity_unassigned_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnassignedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnassignedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's own layout width and height attributes are not turned into
    // layout parameters. The container it is later added to applies its own defaults instead.
    return ViewDataBinding.<ActivityUnassignedMemberBinding>inflateInternal(inflater, R.layout.activity_unassigned_member, null, false, component);
  }

  public static ActivityUnassignedMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnassignedMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUnassignedMemberBinding)bind(component, view, R.layout.activity_unassigned_member);
  }
}
