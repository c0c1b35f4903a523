/*
 * Exposes the views of the activity_personal_page layout as typed, non-null fields, chiefly
 * LinearLayout rows and TextViews plus a CircleImageView and a SwitchButton from io.rong.imkit.
 * The inflate overloads all call ViewDataBinding.inflateInternal with that layout id, and bind
 * wraps a view that already holds the inflated tree. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). An implementing subclass collects the twenty-one views
 * and hands them to the protected constructor, which assigns them and nothing else.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import io.rong.imkit.widget.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPersonalPageBinding extends ViewDataBinding {
  /**
   * All fields are final and set once, so each keeps referring to the view from the tree this
   * binding was created for.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAlterPassword;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llFaceInfo;

  @NonNull
  public final LinearLayout llMessageVisibleRoot;

  @NonNull
  public final LinearLayout llNoticeCountLayout;

  @NonNull
  public final LinearLayout llSelfMessage;

  @NonNull
  public final LinearLayout llSystemSetting;

  @NonNull
  public final LinearLayout llWorkCircle;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlCircle;

  /**
   * Typed as the io.rong.imkit SwitchButton rather than a platform widget, so callers use that
   * class's API for it.
   */
  @NonNull
  public final SwitchButton switchButtonMessageControl;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFaceEntryStatus;

  @NonNull
  public final TextView tvNoticeCountDay;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount goes to the base class as the number of observable fields it watches; the
   * twenty-one views follow in field order.
   */
  protected ActivityPersonalPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHead, LinearLayout llAbout, LinearLayout llAlterPassword,
      LinearLayout llClearCache, LinearLayout llFaceInfo, LinearLayout llMessageVisibleRoot,
      LinearLayout llNoticeCountLayout, LinearLayout llSelfMessage, LinearLayout llSystemSetting,
      LinearLayout llWorkCircle, RelativeLayout rlCard, RelativeLayout rlCircle,
      SwitchButton switchButtonMessageControl, TextView tvCache, TextView tvCircle,
      TextView tvDetail, TextView tvFaceEntryStatus, TextView tvNoticeCountDay, TextView tvPassword,
      TextView tvPositionName, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llAbout = llAbout;
    this.llAlterPassword = llAlterPassword;
    this.llClearCache = llClearCache;
    this.llFaceInfo = llFaceInfo;
    this.llMessageVisibleRoot = llMessageVisibleRoot;
    this.llNoticeCountLayout = llNoticeCountLayout;
    this.llSelfMessage = llSelfMessage;
    this.llSystemSetting = llSystemSetting;
    this.llWorkCircle = llWorkCircle;
    this.rlCard = rlCard;
    this.rlCircle = rlCircle;
    this.switchButtonMessageControl = switchButtonMessageControl;
    this.tvCache = tvCache;
    this.tvCircle = tvCircle;
    this.tvDetail = tvDetail;
    this.tvFaceEntryStatus = tvFaceEntryStatus;
    this.tvNoticeCountDay = tvNoticeCountDay;
    this.tvPassword = tvPassword;
    this.tvPositionName = tvPositionName;
    this.tvUserName = tvUserName;
  }

  /**
   * root may be null; with attachToRoot false it only lends layout parameters, and the new tree is
   * not added to it.
   */
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is forwarded unchanged to inflateInternal.
    return ViewDataBinding.<ActivityPersonalPageBinding>inflateInternal(inflater, R.layout.activity_personal_page, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place the returned root in a hierarchy.
   */
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalPageBinding>inflateInternal(inflater, R.layout.activity_personal_page, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_personal_page tree; the result of the base bind
   * is cast to this type.
   */
  public static ActivityPersonalPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalPageBinding)bind(component, view, R.layout.activity_personal_page);
  }
}
