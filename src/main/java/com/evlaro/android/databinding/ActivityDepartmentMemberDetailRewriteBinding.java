/*
 * Declares twenty-four typed, final view fields for the activity_department_member_detail_rewrite
 * layout: images, a round head image, three divider views, eight row containers, a RelativeLayout
 * and nine text views. It also declares the static inflate and bind entry points that produce the
 * binding. The inflate overloads hand the fixed layout id to ViewDataBinding.inflateInternal, and
 * the bind overloads wrap an already inflated root. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores what a subclass has
 * located, so every field is set before the object is returned.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityDepartmentMemberDetailRewriteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDepartment;

  /**
   * Typed as CircleImageView from the de.hdodenhof library rather than ImageView, so the view at
   * this id must be that class for the subclass cast to succeed.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  /**
   * Declared as a plain View, like the other two line fields, so only View methods such as
   * setVisibility are available without a cast.
   */
  @NonNull
  public final View lineCompany;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View lineWorkNumber;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPartTimeJob;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final LinearLayout llWorkCircle;

  @NonNull
  public final LinearLayout llWorkNumber;

  /**
   * This is the only RelativeLayout among the fields. Layout-parameter code for its children must
   * use RelativeLayout rules.
   */
  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneCopy;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvWorkNumber;

  /**
   * Views arrive in field-name order. Two same-typed arguments passed in swapped positions would
   * still compile, but each field would then hold the wrong widget.
   */
  protected ActivityDepartmentMemberDetailRewriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDepartment, CircleImageView ivHead, ImageView ivSex,
      View lineCompany, View lineEmail, View lineWorkNumber, LinearLayout llCall,
      LinearLayout llCompany, LinearLayout llDepartment, LinearLayout llEmail,
      LinearLayout llPartTimeJob, LinearLayout llSendMessage, LinearLayout llWorkCircle,
      LinearLayout llWorkNumber, RelativeLayout rlMenu, TextView tvCompanyName,
      TextView tvDepartment, TextView tvDepartmentTitle, TextView tvEmail, TextView tvName,
      TextView tvPhoneCopy, TextView tvPhoneNumber, TextView tvPosition, TextView tvWorkNumber) {
    // The field count goes to the base class, which sizes its observation storage from it. The
    // assignments that follow are the only writes to these final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDepartment = ivDepartment;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.lineCompany = lineCompany;
    this.lineEmail = lineEmail;
    this.lineWorkNumber = lineWorkNumber;
    this.llCall = llCall;
    this.llCompany = llCompany;
    this.llDepartment = llDepartment;
    this.llEmail = llEmail;
    this.llPartTimeJob = llPartTimeJob;
    this.llSendMessage = llSendMessage;
    this.llWorkCircle = llWorkCircle;
    this.llWorkNumber = llWorkNumber;
    this.rlMenu = rlMenu;
    this.tvCompanyName = tvCompanyName;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhoneCopy = tvPhoneCopy;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPosition = tvPosition;
    this.tvWorkNumber = tvWorkNumber;
  }

  @NonNull
  public static ActivityDepartmentMemberDetailRewriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentMemberDetailRewriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated view and, when attachToRoot is true, becomes
    // its parent, as LayoutInflater does.
    return ViewDataBinding.<ActivityDepartmentMemberDetailRewriteBinding>inflateInternal(inflater, R.layout.activity_department_member_detail_rewrite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentMemberDetailRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, no attachment, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentMemberDetailRewriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns a detached root that has no container-specific layout
    // parameters.
    return ViewDataBinding.<ActivityDepartmentMemberDetailRewriteBinding>inflateInternal(inflater, R.layout.activity_department_member_detail_rewrite, null, false, component);
  }

  public static ActivityDepartmentMemberDetailRewriteBinding bind(@NonNull View view) {
    // The default component is used, so custom binding adapters registered elsewhere still apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentMemberDetailRewriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so view must come from this layout. The general binding returned by
    // the base class is cast to this type.
    return (ActivityDepartmentMemberDetailRewriteBinding)bind(component, view, R.layout.activity_department_member_detail_rewrite);
  }
}
