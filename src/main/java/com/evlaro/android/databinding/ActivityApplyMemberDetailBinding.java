/*
 * Typed handle for the activity_apply_member_detail layout. It exposes an outer LinearLayout, an
 * avatar image and seven TextViews. inflate builds the tree and bind wraps one already built, each
 * through ViewDataBinding. That call returns the generated subclass, which fills the fields
 * through the protected constructor, and after that they never change.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityApplyMemberDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemNewFriend;

  /**
   * Typed as CircleImageView from the circle image view library, giving callers that class's API
   * rather than only ImageView's.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvApplyStatues;

  @NonNull
  public final TextView tvApplyTeam;

  @NonNull
  public final TextView tvInviteAgree;

  @NonNull
  public final TextView tvInviteMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Arguments are in alphabetical field order, not layout order, and each is stored as given.
   */
  protected ActivityApplyMemberDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemNewFriend, CircleImageView ivHead,
      TextView tvApplyReason, TextView tvApplyStatues, TextView tvApplyTeam,
      TextView tvInviteAgree, TextView tvInviteMember, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNewFriend = itemNewFriend;
    this.ivHead = ivHead;
    this.tvApplyReason = tvApplyReason;
    this.tvApplyStatues = tvApplyStatues;
    this.tvApplyTeam = tvApplyTeam;
    this.tvInviteAgree = tvInviteAgree;
    this.tvInviteMember = tvInviteMember;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityApplyMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. attachToRoot decides whether the tree joins root
    // or only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the generated binding, which must match this class for the cast to
    // hold.
    return ViewDataBinding.<ActivityApplyMemberDetailBinding>inflateInternal(inflater, R.layout.activity_apply_member_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyMemberDetailBinding>inflateInternal(inflater, R.layout.activity_apply_member_detail, null, false, component);
  }

  public static ActivityApplyMemberDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyMemberDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result for this layout id, so the view should be the root of an
    // activity_apply_member_detail tree.
    return (ActivityApplyMemberDetailBinding)bind(component, view, R.layout.activity_apply_member_detail);
  }
}
