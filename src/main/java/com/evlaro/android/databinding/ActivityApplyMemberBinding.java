/*
 * Typed handle for the activity_apply_member layout, which exposes one view, a RecyclerView. The
 * inflate overloads build the layout and the bind overloads wrap an existing tree. Both go through
 * ViewDataBinding, which creates the generated subclass that passes the list to the protected
 * constructor.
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

public abstract class ActivityApplyMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The subclass supplies the list and the count of observed fields. The field is set once and
   * never changes.
   */
  protected ActivityApplyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated binding is created and cast to this type.
    return ViewDataBinding.<ActivityApplyMemberBinding>inflateInternal(inflater, R.layout.activity_apply_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyMemberBinding>inflateInternal(inflater, R.layout.activity_apply_member, null, false, component);
  }

  public static ActivityApplyMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view must come from activity_apply_member.
    return (ActivityApplyMemberBinding)bind(component, view, R.layout.activity_apply_member);
  }
}
