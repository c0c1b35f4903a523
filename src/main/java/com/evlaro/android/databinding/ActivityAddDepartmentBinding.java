/*
 * Holds typed references to the four views of activity_add_department: one text input and three
 * text labels. It also gives static ways to create the binding. The inflate overloads build the
 * view tree from the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * tree that already exists through ViewDataBinding.bind. Overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated forms.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityAddDepartmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDepartmentName;

  @NonNull
  public final TextView tvDepartmentType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSuperDepartment;

  /**
   * Stores exactly the view objects it is given, so the subclass decides which inflated view
   * becomes each field.
   */
  protected ActivityAddDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDepartmentName, TextView tvDepartmentType, TextView tvSave,
      TextView tvSuperDepartment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDepartmentName = etDepartmentName;
    this.tvDepartmentType = tvDepartmentType;
    this.tvSave = tvSave;
    this.tvSuperDepartment = tvSuperDepartment;
  }

  @NonNull
  public static ActivityAddDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null; it is forwarded unchanged to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root still supplies layout parameters for the
    // inflated tree under LayoutInflater rules.
    return ViewDataBinding.<ActivityAddDepartmentBinding>inflateInternal(inflater, R.layout.activity_add_department, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the resulting root view has no container and is not
    // attached.
    return ViewDataBinding.<ActivityAddDepartmentBinding>inflateInternal(inflater, R.layout.activity_add_department, null, false, component);
  }

  public static ActivityAddDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view using this layout's id and narrows the result to this type.
    return (ActivityAddDepartmentBinding)bind(component, view, R.layout.activity_add_department);
  }
}
