/*
 * Gives typed access to the views of the group management screen. These are a back image, a title
 * and a save text, three clickable LinearLayout rows, and seven SwitchButton toggles from the
 * io.rong.imkit widget package. Inflate overloads create the tree from
 * R.layout.activity_group_manage via ViewDataBinding.inflateInternal. Bind overloads wrap an
 * existing tree. Each overload lacking a component delegates with
 * DataBindingUtil.getDefaultComponent(). The class itself binds no data.
 * ActivityGroupManageBindingImpl fills these fields from the inflated views and handles the
 * (empty) rebind cycle.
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

import com.evlaro.android.R;

import io.rong.imkit.widget.switchbutton.SwitchButton;

public abstract class ActivityGroupManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChangeMaster;

  @NonNull
  public final LinearLayout llGroupManagerDissolve;

  @NonNull
  public final LinearLayout llSetManage;

  /**
   * The seven toggles share the SwitchButton type, so the view behind each field depends only on
   * the position at which the subclass passes it to the constructor.
   */
  @NonNull
  public final SwitchButton switchButtonMasterAdd;

  @NonNull
  public final SwitchButton switchButtonMasterCallAll;

  @NonNull
  public final SwitchButton switchButtonMasterUpdateGroupName;

  @NonNull
  public final SwitchButton switchButtonRequestMaster;

  @NonNull
  public final SwitchButton switchButtonReviewRecord;

  @NonNull
  public final SwitchButton switchButtonSecurityModel;

  @NonNull
  public final SwitchButton switchButtonShutUp;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * ActivityGroupManageBindingImpl passes entries from its bindings array in this exact parameter
   * order, for example bindings[12] for llChangeMaster and bindings[2] for tvTitle. Reordering
   * these parameters without changing that call would bind fields to the wrong views.
   */
  protected ActivityGroupManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llChangeMaster, LinearLayout llGroupManagerDissolve,
      LinearLayout llSetManage, SwitchButton switchButtonMasterAdd,
      SwitchButton switchButtonMasterCallAll, SwitchButton switchButtonMasterUpdateGroupName,
      SwitchButton switchButtonRequestMaster, SwitchButton switchButtonReviewRecord,
      SwitchButton switchButtonSecurityModel, SwitchButton switchButtonShutUp, TextView tvSave,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llChangeMaster = llChangeMaster;
    this.llGroupManagerDissolve = llGroupManagerDissolve;
    this.llSetManage = llSetManage;
    this.switchButtonMasterAdd = switchButtonMasterAdd;
    this.switchButtonMasterCallAll = switchButtonMasterCallAll;
    this.switchButtonMasterUpdateGroupName = switchButtonMasterUpdateGroupName;
    this.switchButtonRequestMaster = switchButtonRequestMaster;
    this.switchButtonReviewRecord = switchButtonReviewRecord;
    this.switchButtonSecurityModel = switchButtonSecurityModel;
    this.switchButtonShutUp = switchButtonShutUp;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root, if given, supplies layout parameters even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_manage, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_group_manage and returns its binding typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityGroupManageBinding>inflateInternal(inflater, R.layout.activity_group_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_manage, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean no parent layout parameters are applied at inflation time.
    return ViewDataBinding.<ActivityGroupManageBinding>inflateInternal(inflater, R.layout.activity_group_manage, null, false, component);
  }

  public static ActivityGroupManageBinding bind(@NonNull View view) {
    // For a view tree that already exists, such as one inflated earlier by the caller.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the layout id is passed in, the binding returned for it is this class's subclass,
    // and the downcast relies on that.
    return (ActivityGroupManageBinding)bind(component, view, R.layout.activity_group_manage);
  }
}
