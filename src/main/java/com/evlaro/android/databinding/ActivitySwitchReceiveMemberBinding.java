/*
 * Gives typed access to five views in the activity_switch_receive_member layout: a confirm button,
 * two RelativeLayout rows and two text views named for counts. The class only holds these
 * references. Click handling and text updates belong to whatever holds the binding. The inflate
 * overloads that take no component default it and forward to deprecated ones, which call
 * ViewDataBinding.inflateInternal with R.layout.activity_switch_receive_member. bind works the
 * same way through the superclass bind.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

@SuppressWarnings("unused")
public abstract class ActivitySwitchReceiveMemberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmAdd;

  /**
   * The two rows are exposed as containers, and this class sets no click listener on them.
   */
  @NonNull
  public final RelativeLayout relSwitchDepartment;

  @NonNull
  public final RelativeLayout relSwitchMember;

  @NonNull
  public final TextView tvSwitchDepartmentCount;

  @NonNull
  public final TextView tvSwitchMemberCount;

  /**
   * Parameters are in alphabetical order of the field names. The two RelativeLayouts and the two
   * TextViews share types, so a swapped argument would compile but mix up the rows.
   */
  protected ActivitySwitchReceiveMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmAdd, RelativeLayout relSwitchDepartment,
      RelativeLayout relSwitchMember, TextView tvSwitchDepartmentCount, TextView tvSwitchMemberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmAdd = btnConfirmAdd;
    this.relSwitchDepartment = relSwitchDepartment;
    this.relSwitchMember = relSwitchMember;
    this.tvSwitchDepartmentCount = tvSwitchDepartmentCount;
    this.tvSwitchMemberCount = tvSwitchMemberCount;
  }

  @NonNull
  public static ActivitySwitchReceiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchReceiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchReceiveMemberBinding>inflateInternal(inflater, R.layout.activity_switch_receive_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchReceiveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchReceiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchReceiveMemberBinding>inflateInternal(inflater, R.layout.activity_switch_receive_member, null, false, component);
  }

  public static ActivitySwitchReceiveMemberBinding bind(@NonNull View view) {
    // The view should be the root of this layout's tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchReceiveMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Lookup is keyed by the layout id, and the generic result is cast to this type.
    return (ActivitySwitchReceiveMemberBinding)bind(component, view, R.layout.activity_switch_receive_member);
  }
}
