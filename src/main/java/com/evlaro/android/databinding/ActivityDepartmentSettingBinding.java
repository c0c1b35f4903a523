/*
 * Holds fifty-four final view references from the activity_department_setting layout, each typed
 * as the layout declares it, so screen code can reach every widget without looking it up. The
 * abstract class only stores the views and offers the factories;
 * ActivityDepartmentSettingBindingImpl builds the view array and passes it to the protected
 * constructor in field order. The inflate overloads create a new tree and bind wraps an existing
 * one. Every overload lacking a component argument forwards DataBindingUtil.getDefaultComponent()
 * to its deprecated counterpart.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Abstract; ActivityDepartmentSettingBindingImpl in this package supplies the view lookup and the
 * binding lifecycle methods.
 */
public abstract class ActivityDepartmentSettingBinding extends ViewDataBinding {
  /**
   * Filled from slot 54 of the view array in ActivityDepartmentSettingBindingImpl, the highest
   * index it maps.
   */
  @NonNull
  public final Button btDeleteDepartment;

  /**
   * The four EditText fields are the only editable inputs here; the Impl's executeBindings writes
   * nothing into them, so setting and reading their text is left to the screen code.
   */
  @NonNull
  public final EditText etDepartmentCode;

  @NonNull
  public final EditText etDepartmentName;

  @NonNull
  public final EditText etDepartmentNameShort;

  @NonNull
  public final EditText etDepartmentSortCode;

  @NonNull
  public final ImageView ivAddPositionSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDepartmentLeader;

  @NonNull
  public final ImageView ivDepartmentType;

  @NonNull
  public final ImageView ivParentDepartment;

  @NonNull
  public final LinearLayout llAddPosition;

  /**
   * llDepartmentNameRoot, llDepartmentLeaderRoot, llDepartmentTypeRoot, llDepartmentParentRoot,
   * llDepartmentShortRoot, llDepartmentCodeRoot and llDepartmentSortRoot fill slots 1 to 7 in the
   * Impl and have no entry in its sViewsWithIds table; the other Root containers are found through
   * id entries.
   */
  @NonNull
  public final LinearLayout llDepartmentCodeRoot;

  @NonNull
  public final LinearLayout llDepartmentDeleteRoot;

  @NonNull
  public final LinearLayout llDepartmentForbiddenRoot;

  @NonNull
  public final LinearLayout llDepartmentLeaderRoot;

  @NonNull
  public final LinearLayout llDepartmentNameRoot;

  @NonNull
  public final LinearLayout llDepartmentNumberRoot;

  @NonNull
  public final LinearLayout llDepartmentNumberScope;

  @NonNull
  public final LinearLayout llDepartmentParentRoot;

  @NonNull
  public final LinearLayout llDepartmentPhoneRoot;

  @NonNull
  public final LinearLayout llDepartmentPositionRoot;

  @NonNull
  public final LinearLayout llDepartmentShortRoot;

  @NonNull
  public final LinearLayout llDepartmentSortRoot;

  @NonNull
  public final LinearLayout llDepartmentTypeRoot;

  @NonNull
  public final LinearLayout llDepartmentVisibleRoot;

  @NonNull
  public final LinearLayout llForbiddenDepartment;

  @NonNull
  public final LinearLayout llInvisibleDepartment;

  @NonNull
  public final LinearLayout llInvisibleDepartmentScope;

  @NonNull
  public final LinearLayout llInvisibleNumber;

  @NonNull
  public final LinearLayout llInvisiblePhones;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlAddPosition;

  @NonNull
  public final RelativeLayout rlDepartmentCode;

  @NonNull
  public final RelativeLayout rlDepartmentShortName;

  @NonNull
  public final RelativeLayout rlDepartmentSortCode;

  /**
   * Unlike rlAddPosition and the other rl-prefixed fields, which are RelativeLayouts,
   * rlUpDepartment is a LinearLayout, so code casting it to RelativeLayout would throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlUpDepartment;

  /**
   * The four switchButton fields are ImageButtons, not CompoundButtons, so they carry no isChecked
   * state of their own.
   */
  @NonNull
  public final ImageButton switchButtonDepartmentControl;

  @NonNull
  public final ImageButton switchButtonDepartmentForbiddenControl;

  @NonNull
  public final ImageButton switchButtonNumberControl;

  @NonNull
  public final ImageButton switchButtonPhoneControl;

  @NonNull
  public final TextView tvDepartmentLeader;

  @NonNull
  public final TextView tvDepartmentNameTitle;

  @NonNull
  public final TextView tvDepartmentNumberDesc;

  @NonNull
  public final TextView tvDepartmentNumberScope;

  @NonNull
  public final TextView tvDepartmentScope;

  @NonNull
  public final TextView tvDepartmentSortCodeDesc;

  @NonNull
  public final TextView tvDepartmentType;

  @NonNull
  public final TextView tvForbiddenDepartment;

  @NonNull
  public final TextView tvInvisibleDepartment;

  @NonNull
  public final TextView tvInvisiblePhoneDesc;

  @NonNull
  public final TextView tvParentDepartment;

  @NonNull
  public final TextView tvPositionName;

  /**
   * tvSave and tvTitle take the last two constructor slots, fed from bindings[10] and bindings[9]
   * in the Impl, because parameters follow field-name order rather than slot order.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical order of field name, and ActivityDepartmentSettingBindingImpl
   * passes its casts positionally in that order; since many neighbours share a type, a field added
   * or renamed without matching the Impl can still compile yet bind the wrong view.
   */
  protected ActivityDepartmentSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDeleteDepartment, EditText etDepartmentCode,
      EditText etDepartmentName, EditText etDepartmentNameShort, EditText etDepartmentSortCode,
      ImageView ivAddPositionSelect, ImageView ivBack, ImageView ivDepartmentLeader,
      ImageView ivDepartmentType, ImageView ivParentDepartment, LinearLayout llAddPosition,
      LinearLayout llDepartmentCodeRoot, LinearLayout llDepartmentDeleteRoot,
      LinearLayout llDepartmentForbiddenRoot, LinearLayout llDepartmentLeaderRoot,
      LinearLayout llDepartmentNameRoot, LinearLayout llDepartmentNumberRoot,
      LinearLayout llDepartmentNumberScope, LinearLayout llDepartmentParentRoot,
      LinearLayout llDepartmentPhoneRoot, LinearLayout llDepartmentPositionRoot,
      LinearLayout llDepartmentShortRoot, LinearLayout llDepartmentSortRoot,
      LinearLayout llDepartmentTypeRoot, LinearLayout llDepartmentVisibleRoot,
      LinearLayout llForbiddenDepartment, LinearLayout llInvisibleDepartment,
      LinearLayout llInvisibleDepartmentScope, LinearLayout llInvisibleNumber,
      LinearLayout llInvisiblePhones, RecyclerView recyclerview, RelativeLayout rlAddPosition,
      RelativeLayout rlDepartmentCode, RelativeLayout rlDepartmentShortName,
      RelativeLayout rlDepartmentSortCode, LinearLayout rlUpDepartment,
      ImageButton switchButtonDepartmentControl,
      ImageButton switchButtonDepartmentForbiddenControl, ImageButton switchButtonNumberControl,
      ImageButton switchButtonPhoneControl, TextView tvDepartmentLeader,
      TextView tvDepartmentNameTitle, TextView tvDepartmentNumberDesc,
      TextView tvDepartmentNumberScope, TextView tvDepartmentScope,
      TextView tvDepartmentSortCodeDesc, TextView tvDepartmentType,
      TextView tvForbiddenDepartment, TextView tvInvisibleDepartment,
      TextView tvInvisiblePhoneDesc, TextView tvParentDepartment, TextView tvPositionName,
      TextView tvSave, TextView tvTitle) {
    // The Impl passes 0 for _localFieldCount, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeleteDepartment = btDeleteDepartment;
    this.etDepartmentCode = etDepartmentCode;
    this.etDepartmentName = etDepartmentName;
    this.etDepartmentNameShort = etDepartmentNameShort;
    this.etDepartmentSortCode = etDepartmentSortCode;
    this.ivAddPositionSelect = ivAddPositionSelect;
    this.ivBack = ivBack;
    this.ivDepartmentLeader = ivDepartmentLeader;
    this.ivDepartmentType = ivDepartmentType;
    this.ivParentDepartment = ivParentDepartment;
    this.llAddPosition = llAddPosition;
    this.llDepartmentCodeRoot = llDepartmentCodeRoot;
    this.llDepartmentDeleteRoot = llDepartmentDeleteRoot;
    this.llDepartmentForbiddenRoot = llDepartmentForbiddenRoot;
    this.llDepartmentLeaderRoot = llDepartmentLeaderRoot;
    this.llDepartmentNameRoot = llDepartmentNameRoot;
    this.llDepartmentNumberRoot = llDepartmentNumberRoot;
    this.llDepartmentNumberScope = llDepartmentNumberScope;
    this.llDepartmentParentRoot = llDepartmentParentRoot;
    this.llDepartmentPhoneRoot = llDepartmentPhoneRoot;
    this.llDepartmentPositionRoot = llDepartmentPositionRoot;
    this.llDepartmentShortRoot = llDepartmentShortRoot;
    this.llDepartmentSortRoot = llDepartmentSortRoot;
    this.llDepartmentTypeRoot = llDepartmentTypeRoot;
    this.llDepartmentVisibleRoot = llDepartmentVisibleRoot;
    this.llForbiddenDepartment = llForbiddenDepartment;
    this.llInvisibleDepartment = llInvisibleDepartment;
    this.llInvisibleDepartmentScope = llInvisibleDepartmentScope;
    this.llInvisibleNumber = llInvisibleNumber;
    this.llInvisiblePhones = llInvisiblePhones;
    this.recyclerview = recyclerview;
    this.rlAddPosition = rlAddPosition;
    this.rlDepartmentCode = rlDepartmentCode;
    this.rlDepartmentShortName = rlDepartmentShortName;
    this.rlDepartmentSortCode = rlDepartmentSortCode;
    this.rlUpDepartment = rlUpDepartment;
    this.switchButtonDepartmentControl = switchButtonDepartmentControl;
    this.switchButtonDepartmentForbiddenControl = switchButtonDepartmentForbiddenControl;
    this.switchButtonNumberControl = switchButtonNumberControl;
    this.switchButtonPhoneControl = switchButtonPhoneControl;
    this.tvDepartmentLeader = tvDepartmentLeader;
    this.tvDepartmentNameTitle = tvDepartmentNameTitle;
    this.tvDepartmentNumberDesc = tvDepartmentNumberDesc;
    this.tvDepartmentNumberScope = tvDepartmentNumberScope;
    this.tvDepartmentScope = tvDepartmentScope;
    this.tvDepartmentSortCodeDesc = tvDepartmentSortCodeDesc;
    this.tvDepartmentType = tvDepartmentType;
    this.tvForbiddenDepartment = tvForbiddenDepartment;
    this.tvInvisibleDepartment = tvInvisibleDepartment;
    this.tvInvisiblePhoneDesc = tvInvisiblePhoneDesc;
    this.tvParentDepartment = tvParentDepartment;
    this.tvPositionName = tvPositionName;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * root may be null; attachToRoot true adds the new tree to it, false only borrows its layout
   * parameters.
   */
  @NonNull
  public static ActivityDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Names R.layout.activity_department_setting; every inflate overload in this class ends here
    // or at the two-argument twin below, which uses the same id.
    return ViewDataBinding.<ActivityDepartmentSettingBinding>inflateInternal(inflater, R.layout.activity_department_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached and lacks parent-derived layout params
    // until the caller adds it.
    return ViewDataBinding.<ActivityDepartmentSettingBinding>inflateInternal(inflater, R.layout.activity_department_setting, null, false, component);
  }

  public static ActivityDepartmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Same layout id as inflate, so a binding from either path exposes the same fields.
    return (ActivityDepartmentSettingBinding)bind(component, view, R.layout.activity_department_setting);
  }
}
