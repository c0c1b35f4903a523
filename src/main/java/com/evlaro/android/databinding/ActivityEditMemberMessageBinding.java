/*
 * Holds the twenty views of the activity_edit_member_message layout as public final fields. They
 * are one ImageButton, one ImageView, one LinearLayout, one RecyclerView, six RelativeLayouts and
 * ten TextViews. Static methods inflate that layout or wrap a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload, which gives ViewDataBinding the layout id. The binding
 * returned has every field set once, in the constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityEditMemberMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibInvisiblePhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomManage;

  /**
   * Only the RecyclerView is held; an adapter and a layout manager have to be set on it before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlAddPartPosition;

  @NonNull
  public final RelativeLayout rlEmployeeFile;

  @NonNull
  public final RelativeLayout rlInvisiblePhones;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWorkNumber;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvInvisiblePhonesDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkNumber;

  @NonNull
  public final TextView tvWorkNumberText;

  /**
   * Views arrive in field declaration order, which is alphabetical by name. A subclass must pass
   * its slots in exactly this order or views land in the wrong fields, and since many parameters
   * share a type the compiler would not catch a swap.
   */
  protected ActivityEditMemberMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibInvisiblePhone, ImageView ivBack,
      LinearLayout llBottomManage, RecyclerView recyclerview, RelativeLayout rlAddPartPosition,
      RelativeLayout rlEmployeeFile, RelativeLayout rlInvisiblePhones, RelativeLayout rlName,
      RelativeLayout rlPhone, RelativeLayout rlWorkNumber, TextView tvDeleteUser,
      TextView tvInvisiblePhonesDesc, TextView tvName, TextView tvNameText, TextView tvPhone,
      TextView tvPhoneText, TextView tvSave, TextView tvTitle, TextView tvWorkNumber,
      TextView tvWorkNumberText) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibInvisiblePhone = ibInvisiblePhone;
    this.ivBack = ivBack;
    this.llBottomManage = llBottomManage;
    this.recyclerview = recyclerview;
    this.rlAddPartPosition = rlAddPartPosition;
    this.rlEmployeeFile = rlEmployeeFile;
    this.rlInvisiblePhones = rlInvisiblePhones;
    this.rlName = rlName;
    this.rlPhone = rlPhone;
    this.rlWorkNumber = rlWorkNumber;
    this.tvDeleteUser = tvDeleteUser;
    this.tvInvisiblePhonesDesc = tvInvisiblePhonesDesc;
    this.tvName = tvName;
    this.tvNameText = tvNameText;
    this.tvPhone = tvPhone;
    this.tvPhoneText = tvPhoneText;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWorkNumber = tvWorkNumber;
    this.tvWorkNumberText = tvWorkNumberText;
  }

  @NonNull
  public static ActivityEditMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still uses it for layout params without adding the
    // root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMemberMessageBinding>inflateInternal(inflater, R.layout.activity_edit_member_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditMemberMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditMemberMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditMemberMessageBinding>inflateInternal(inflater, R.layout.activity_edit_member_message, null, false, component);
  }

  public static ActivityEditMemberMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditMemberMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for this layout id around the given view and
    // returns the base type, hence the cast.
    return (ActivityEditMemberMessageBinding)bind(component, view, R.layout.activity_edit_member_message);
  }
}
