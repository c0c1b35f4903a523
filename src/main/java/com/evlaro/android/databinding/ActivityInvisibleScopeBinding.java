/*
 * Gives typed, final access to ten views of the activity_invisible_scope layout (four ImageViews,
 * three RelativeLayouts and three TextViews) and provides static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_invisible_scope, and the ones
 * without a component fill in DataBindingUtil.getDefaultComponent(). The bind overloads attach a
 * binding to a view that was already inflated from this layout.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityInvisibleScopeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAllDepartmentInvisible;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPartDepartmentVisible;

  @NonNull
  public final ImageView ivScopeRight;

  @NonNull
  public final RelativeLayout rlAllDepartmentInvisible;

  @NonNull
  public final RelativeLayout rlPartDepartmentVisible;

  @NonNull
  public final RelativeLayout rlVisibleScope;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCurrentScope;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is assigned to the field of the same name, so a subclass must pass the views in
   * exactly this parameter order. Swapping two of one type, such as rlAllDepartmentInvisible and
   * rlPartDepartmentVisible, would still compile but leave the fields pointing at the wrong views.
   */
  protected ActivityInvisibleScopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAllDepartmentInvisible, ImageView ivBack,
      ImageView ivPartDepartmentVisible, ImageView ivScopeRight,
      RelativeLayout rlAllDepartmentInvisible, RelativeLayout rlPartDepartmentVisible,
      RelativeLayout rlVisibleScope, TextView tvComplete, TextView tvCurrentScope,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAllDepartmentInvisible = ivAllDepartmentInvisible;
    this.ivBack = ivBack;
    this.ivPartDepartmentVisible = ivPartDepartmentVisible;
    this.ivScopeRight = ivScopeRight;
    this.rlAllDepartmentInvisible = rlAllDepartmentInvisible;
    this.rlPartDepartmentVisible = rlPartDepartmentVisible;
    this.rlVisibleScope = rlVisibleScope;
    this.tvComplete = tvComplete;
    this.tvCurrentScope = tvCurrentScope;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityInvisibleScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvisibleScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the parent and attach flag unchanged. With attachToRoot true the inflated tree is
    // added to root; with false, root only supplies layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<ActivityInvisibleScopeBinding>inflateInternal(inflater, R.layout.activity_invisible_scope, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvisibleScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvisibleScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInvisibleScopeBinding>inflateInternal(inflater, R.layout.activity_invisible_scope, null, false, component);
  }

  public static ActivityInvisibleScopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvisibleScopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is not checked when compiling. If the binding found for the view is of another
    // class it fails with ClassCastException, while a null result passes through unchanged.
    return (ActivityInvisibleScopeBinding)bind(component, view, R.layout.activity_invisible_scope);
  }
}
