/*
 * Gives an activity typed access to the views of the activity_external_contacts_detail layout, so
 * screen code can reach them without findViewById. A caller gets an instance in one of two ways.
 * An inflate overload builds the view tree from R.layout.activity_external_contacts_detail, and
 * bind wraps a tree that was already inflated from that layout. Both paths go through
 * ViewDataBinding, and the concrete subclass assigns every final field once in its constructor.
 * The layout declares no variables, so these view fields are everything a caller can use.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityExternalContactsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llRecordRows;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvRecordList;

  @NonNull
  public final TextView tvShareArea;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view that the subclass has already located. The fields are final, so a binding
   * refers to the same view objects for its whole life. _localFieldCount is forwarded unchanged to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityExternalContactsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TagFlowLayout flowlayout, ImageView ivBack, ImageView ivHeadImage,
      LinearLayout llCall, LinearLayout llRecordRows, LinearLayout llSendMessage,
      TextView tvAddFriend, TextView tvAddress, TextView tvCompany, TextView tvEdit,
      TextView tvEmail, TextView tvName, TextView tvNameDesc, TextView tvPhone, TextView tvPosition,
      TextView tvPrimary, TextView tvRecordList, TextView tvShareArea, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowlayout = flowlayout;
    this.ivBack = ivBack;
    this.ivHeadImage = ivHeadImage;
    this.llCall = llCall;
    this.llRecordRows = llRecordRows;
    this.llSendMessage = llSendMessage;
    this.tvAddFriend = tvAddFriend;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvPrimary = tvPrimary;
    this.tvRecordList = tvRecordList;
    this.tvShareArea = tvShareArea;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component. Pass attachToRoot as false when the caller will add
   * the root view itself, for example through setContentView.
   */
  @NonNull
  public static ActivityExternalContactsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id and the caller's component straight to inflateInternal. Callers that are
   * happy with the default component use the non-deprecated overloads instead.
   */
  @Deprecated
  @NonNull
  public static ActivityExternalContactsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExternalContactsDetailBinding>inflateInternal(inflater, R.layout.activity_external_contacts_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root is not added anywhere. The
   * caller places binding.getRoot() itself.
   */
  @NonNull
  public static ActivityExternalContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExternalContactsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExternalContactsDetailBinding>inflateInternal(inflater, R.layout.activity_external_contacts_detail, null, false, component);
  }

  /**
   * The view must have been inflated from activity_external_contacts_detail, because the
   * deprecated overload casts the result to this type.
   */
  public static ActivityExternalContactsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExternalContactsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExternalContactsDetailBinding)bind(component, view, R.layout.activity_external_contacts_detail);
  }
}
