/*
 * Gives typed access to four views of the activity_department_member_search layout: an EditText,
 * an ImageView, a RecyclerView and a TextView, held in final fields. The inflate overloads build a
 * new view tree while bind wraps an existing one. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which hand
 * R.layout.activity_department_member_search to ViewDataBinding.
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

public abstract class ActivityDepartmentMemberSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivNoDataMember;

  @NonNull
  public final RecyclerView memberRecyclerview;

  @NonNull
  public final TextView memberSearchCancel;

  /**
   * _localFieldCount goes to the base class, which uses it to size its table of watched observable
   * fields.
   */
  protected ActivityDepartmentMemberSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivNoDataMember,
      RecyclerView memberRecyclerview, TextView memberSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivNoDataMember = ivNoDataMember;
    this.memberRecyclerview = memberRecyclerview;
    this.memberSearchCancel = memberSearchCancel;
  }

  /**
   * root may be null; with attachToRoot false it only lends layout parameters, with true the
   * inflated tree is added to it.
   */
  @NonNull
  public static ActivityDepartmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentMemberSearchBinding>inflateInternal(inflater, R.layout.activity_department_member_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentMemberSearchBinding>inflateInternal(inflater, R.layout.activity_department_member_search, null, false, component);
  }

  /**
   * Unlike inflate, bind creates no views; it returns a binding over view, which must already hold
   * this layout.
   */
  public static ActivityDepartmentMemberSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentMemberSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is the same one the inflate overloads use, so both paths agree on
    // which layout this class describes.
    return (ActivityDepartmentMemberSearchBinding)bind(component, view, R.layout.activity_department_member_search);
  }
}
