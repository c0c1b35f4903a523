/*
 * Gives typed access to the views of the activity_group_chat_setting layout. These cover a title
 * bar with a back icon and a member section with a count label, list and add and remove icons.
 * They also cover notice title and content, group name, picture code and type rows, two switch
 * buttons from io.rong.imkit, rows for managing the group and for clearing and reviewing records,
 * and a quit label. Instances come from inflate or bind, and each overload without a component
 * forwards the default component to a deprecated overload that does the work. The constructor is
 * the only place the 22 fields are set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

import io.rong.imkit.widget.switchbutton.SwitchButton;

public abstract class ActivityGroupChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddMember;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteMember;

  @NonNull
  public final ImageView ivGroupPictureCode;

  @NonNull
  public final LinearLayout llClearRecord;

  @NonNull
  public final LinearLayout llGroupManage;

  @NonNull
  public final LinearLayout llGroupPictureCode;

  @NonNull
  public final LinearLayout llGroupTypeDesc;

  @NonNull
  public final LinearLayout llReviewMessageRecord;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlGroupMember;

  @NonNull
  public final RelativeLayout rlGroupNotice;

  /**
   * Both switches use the io.rong.imkit SwitchButton class rather than a platform widget, so code
   * that reads or sets their state goes through that class.
   */
  @NonNull
  public final SwitchButton switchButtonMessageControl;

  @NonNull
  public final SwitchButton switchButtonMessageTop;

  @NonNull
  public final TextView tvGroupMemberCount;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvGroupTypeDesc;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvQuitGroupChat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order as the fields and are stored by name. Eight share TextView,
   * five share LinearLayout and four share ImageView, so a subclass that mixes up slots within a
   * type compiles but binds the wrong view.
   */
  protected ActivityGroupChatSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddMember, ImageView ivBack, ImageView ivDeleteMember,
      ImageView ivGroupPictureCode, LinearLayout llClearRecord, LinearLayout llGroupManage,
      LinearLayout llGroupPictureCode, LinearLayout llGroupTypeDesc,
      LinearLayout llReviewMessageRecord, RecyclerView recyclerview, RelativeLayout rlGroupMember,
      RelativeLayout rlGroupNotice, SwitchButton switchButtonMessageControl,
      SwitchButton switchButtonMessageTop, TextView tvGroupMemberCount, TextView tvGroupName,
      TextView tvGroupType, TextView tvGroupTypeDesc, TextView tvNoticeContent,
      TextView tvNoticeTitle, TextView tvQuitGroupChat, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddMember = ivAddMember;
    this.ivBack = ivBack;
    this.ivDeleteMember = ivDeleteMember;
    this.ivGroupPictureCode = ivGroupPictureCode;
    this.llClearRecord = llClearRecord;
    this.llGroupManage = llGroupManage;
    this.llGroupPictureCode = llGroupPictureCode;
    this.llGroupTypeDesc = llGroupTypeDesc;
    this.llReviewMessageRecord = llReviewMessageRecord;
    this.recyclerview = recyclerview;
    this.rlGroupMember = rlGroupMember;
    this.rlGroupNotice = rlGroupNotice;
    this.switchButtonMessageControl = switchButtonMessageControl;
    this.switchButtonMessageTop = switchButtonMessageTop;
    this.tvGroupMemberCount = tvGroupMemberCount;
    this.tvGroupName = tvGroupName;
    this.tvGroupType = tvGroupType;
    this.tvGroupTypeDesc = tvGroupTypeDesc;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvQuitGroupChat = tvQuitGroupChat;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed activity_group_chat_setting resource. root may be null and is attached to
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityGroupChatSettingBinding>inflateInternal(inflater, R.layout.activity_group_chat_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, giving a detached tree with no parent layout params.
    return ViewDataBinding.<ActivityGroupChatSettingBinding>inflateInternal(inflater, R.layout.activity_group_chat_setting, null, false, component);
  }

  public static ActivityGroupChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupChatSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of activity_group_chat_setting, and the result is cast to
    // this type.
    return (ActivityGroupChatSettingBinding)bind(component, view, R.layout.activity_group_chat_setting);
  }
}
