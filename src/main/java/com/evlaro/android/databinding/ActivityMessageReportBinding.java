/*
 * Gives typed access to the submit button, a reason RadioGroup and four radio buttons of the
 * activity_message_report layout. The inflate overloads create a new tree and the bind overloads
 * wrap an existing one, each through ViewDataBinding with R.layout.activity_message_report.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityMessageReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  /**
   * Holds the group only. The binding sets no check-change listener, so reading or reacting to the
   * chosen button is left to the caller.
   */
  @NonNull
  public final RadioGroup groupReason;

  /**
   * radio1 to radio4 are separate references; nothing here ties the number in a name to any reason
   * value or position.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  /**
   * Assigns each view to the field of the same name in parameter order. The four RadioButton
   * parameters share a type, so a swapped order would still compile.
   */
  protected ActivityMessageReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, RadioGroup groupReason, RadioButton radio1, RadioButton radio2,
      RadioButton radio3, RadioButton radio4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.groupReason = groupReason;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
  }

  @NonNull
  public static ActivityMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageReportBinding>inflateInternal(inflater, R.layout.activity_message_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root is returned unattached and without parent
    // layout params.
    return ViewDataBinding.<ActivityMessageReportBinding>inflateInternal(inflater, R.layout.activity_message_report, null, false, component);
  }

  public static ActivityMessageReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageReportBinding)bind(component, view, R.layout.activity_message_report);
  }
}
