/*
 * Holds references to the twenty-two views of the activity_question_share layout and offers static
 * factories that inflate the layout or attach to an already inflated view. By type the fields are
 * eight RelativeLayouts, five plain Views and nine TextViews, each final and assigned only in the
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to their deprecated counterparts. Those counterparts hand R.layout.activity_question_share to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityQuestionShareBinding extends ViewDataBinding {
  /**
   * Eight RelativeLayout fields, one per switch name; each has a matching tvSwitch...Count
   * TextView field further down.
   */
  @NonNull
  public final RelativeLayout rlSwitchDepartment;

  @NonNull
  public final RelativeLayout rlSwitchExternal;

  @NonNull
  public final RelativeLayout rlSwitchGender;

  @NonNull
  public final RelativeLayout rlSwitchGroups;

  @NonNull
  public final RelativeLayout rlSwitchMember;

  @NonNull
  public final RelativeLayout rlSwitchPlace;

  @NonNull
  public final RelativeLayout rlSwitchPosition;

  @NonNull
  public final RelativeLayout rlSwitchRank;

  /**
   * These five fields are typed only as View, so callers get no widget-specific methods without a
   * cast. Only five of the eight switch names have one: department, member and position have none.
   */
  @NonNull
  public final View switchExternalLine;

  @NonNull
  public final View switchGenderLine;

  @NonNull
  public final View switchGroupsLine;

  @NonNull
  public final View switchPlaceLine;

  @NonNull
  public final View switchRankLine;

  /**
   * The one TextView that is not one of the eight count labels that follow it.
   */
  @NonNull
  public final TextView tvQuestionShareConfirm;

  @NonNull
  public final TextView tvSwitchDepartmentCount;

  @NonNull
  public final TextView tvSwitchExternalCount;

  @NonNull
  public final TextView tvSwitchGenderCount;

  @NonNull
  public final TextView tvSwitchGroupsCount;

  @NonNull
  public final TextView tvSwitchMemberCount;

  @NonNull
  public final TextView tvSwitchPlaceCount;

  @NonNull
  public final TextView tvSwitchPositionCount;

  @NonNull
  public final TextView tvSwitchRankCount;

  protected ActivityQuestionShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlSwitchDepartment, RelativeLayout rlSwitchExternal,
      RelativeLayout rlSwitchGender, RelativeLayout rlSwitchGroups, RelativeLayout rlSwitchMember,
      RelativeLayout rlSwitchPlace, RelativeLayout rlSwitchPosition, RelativeLayout rlSwitchRank,
      View switchExternalLine, View switchGenderLine, View switchGroupsLine, View switchPlaceLine,
      View switchRankLine, TextView tvQuestionShareConfirm, TextView tvSwitchDepartmentCount,
      TextView tvSwitchExternalCount, TextView tvSwitchGenderCount, TextView tvSwitchGroupsCount,
      TextView tvSwitchMemberCount, TextView tvSwitchPlaceCount, TextView tvSwitchPositionCount,
      TextView tvSwitchRankCount) {
    // Each view is stored as passed. The subclass must supply the views in this parameter order,
    // which follows the field names rather than their position in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSwitchDepartment = rlSwitchDepartment;
    this.rlSwitchExternal = rlSwitchExternal;
    this.rlSwitchGender = rlSwitchGender;
    this.rlSwitchGroups = rlSwitchGroups;
    this.rlSwitchMember = rlSwitchMember;
    this.rlSwitchPlace = rlSwitchPlace;
    this.rlSwitchPosition = rlSwitchPosition;
    this.rlSwitchRank = rlSwitchRank;
    this.switchExternalLine = switchExternalLine;
    this.switchGenderLine = switchGenderLine;
    this.switchGroupsLine = switchGroupsLine;
    this.switchPlaceLine = switchPlaceLine;
    this.switchRankLine = switchRankLine;
    this.tvQuestionShareConfirm = tvQuestionShareConfirm;
    this.tvSwitchDepartmentCount = tvSwitchDepartmentCount;
    this.tvSwitchExternalCount = tvSwitchExternalCount;
    this.tvSwitchGenderCount = tvSwitchGenderCount;
    this.tvSwitchGroupsCount = tvSwitchGroupsCount;
    this.tvSwitchMemberCount = tvSwitchMemberCount;
    this.tvSwitchPlaceCount = tvSwitchPlaceCount;
    this.tvSwitchPositionCount = tvSwitchPositionCount;
    this.tvSwitchRankCount = tvSwitchRankCount;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityQuestionShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuestionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionShareBinding>inflateInternal(inflater, R.layout.activity_question_share, null, false, component);
  }

  @NonNull
  public static ActivityQuestionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated views join root; when false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuestionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionShareBinding>inflateInternal(inflater, R.layout.activity_question_share, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from activity_question_share instead of creating new
   * views.
   */
  public static ActivityQuestionShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityQuestionShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class, and the result is cast back to this
    // abstract type.
    return (ActivityQuestionShareBinding)bind(component, view, R.layout.activity_question_share);
  }
}
