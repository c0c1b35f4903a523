/*
 * Gives typed access to the views of activity_position_list: a search EditText, a back ImageView,
 * a RecyclerView, and confirm and title TextViews, each stored once in a final field. The inflate
 * overloads create the tree from the layout, and the bind overloads wrap an existing view from it.
 * The short forms pass DataBindingUtil.getDefaultComponent() and forward to the component forms,
 * which call ViewDataBinding with R.layout.activity_position_list.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityPositionListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass the five views in this order; tvSure and tvTitle share a type, so
   * swapping them would compile but bind the wrong view.
   */
  protected ActivityPositionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, RecyclerView recyclerview, TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPositionListBinding>inflateInternal(inflater, R.layout.activity_position_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPositionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree, which the caller must add to a container.
    return ViewDataBinding.<ActivityPositionListBinding>inflateInternal(inflater, R.layout.activity_position_list, null, false, component);
  }

  public static ActivityPositionListBinding bind(@NonNull View view) {
    // Wraps an already inflated view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPositionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created, so the cast holds only when the view came
    // from activity_position_list.
    return (ActivityPositionListBinding)bind(component, view, R.layout.activity_position_list);
  }
}
