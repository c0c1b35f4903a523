/*
 * Exposes the six views of R.layout.activity_group_manage_member as typed final fields. These are
 * a back image, a title, an add text, a RecyclerView for the entries, and an empty-state
 * LinearLayout with its image. Callers obtain an instance by inflating the layout through an
 * inflate overload or by wrapping an existing tree with bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins. Which of the list and the
 * empty-state block is visible is left to the calling code, because this class binds no data.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityGroupManageMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAddManage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass supplies each view in this order. The two ImageView parameters, ivBack
   * and ivEmpty, can be swapped without a compile error, so their order matters.
   */
  protected ActivityGroupManageMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivEmpty, LinearLayout llEmpty,
      RecyclerView recyclerview, TextView tvAddManage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.recyclerview = recyclerview;
    this.tvAddManage = tvAddManage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGroupManageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true also adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_manage_member, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding that belongs to this layout id.
    return ViewDataBinding.<ActivityGroupManageMemberBinding>inflateInternal(inflater, R.layout.activity_group_manage_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManageMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add getRoot() to the screen, as setContentView
    // does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_manage_member, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout parameters are applied until the view is attached.
    return ViewDataBinding.<ActivityGroupManageMemberBinding>inflateInternal(inflater, R.layout.activity_group_manage_member, null, false, component);
  }

  public static ActivityGroupManageMemberBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, reusing its existing children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupManageMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this layout's binding in the base bind, which the cast relies on.
    return (ActivityGroupManageMemberBinding)bind(component, view, R.layout.activity_group_manage_member);
  }
}
