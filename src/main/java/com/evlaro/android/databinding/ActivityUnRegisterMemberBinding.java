/*
 * Gives typed access to the views of the activity_un_register_member layout: an ImageButton, a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and two TextViews. Each is held in a public
 * final field filled once by the protected constructor. The inflate overloads create a fresh view
 * tree from that layout, and the bind overloads wrap one already inflated. The overloads without a
 * component pass DataBindingUtil's default component on, so every path reaches the ViewDataBinding
 * helpers with the same layout id.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityUnRegisterMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibAllowActiveInviteAuto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvActiveMemberDesc;

  @NonNull
  public final TextView tvNotify;

  protected ActivityUnRegisterMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibAllowActiveInviteAuto, LinearLayout llBottom,
      RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout,
      TextView tvActiveMemberDesc, TextView tvNotify) {
    // Every parameter type differs except the two TextViews, so type checking would still catch
    // most mix-ups. tvActiveMemberDesc and tvNotify are the one pair a subclass could swap without
    // an error, binding each name to the other view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibAllowActiveInviteAuto = ibAllowActiveInviteAuto;
    this.llBottom = llBottom;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvActiveMemberDesc = tvActiveMemberDesc;
    this.tvNotify = tvNotify;
  }

  @NonNull
  public static ActivityUnRegisterMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnRegisterMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnRegisterMemberBinding>inflateInternal(inflater, R.layout.activity_un_register_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnRegisterMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnRegisterMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach leave the tree detached, so the caller must add getRoot()
    // to its window or container itself.
    return ViewDataBinding.<ActivityUnRegisterMemberBinding>inflateInternal(inflater, R.layout.activity_un_register_member, null, false, component);
  }

  public static ActivityUnRegisterMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnRegisterMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUnRegisterMemberBinding)bind(component, view, R.layout.activity_un_register_member);
  }
}
