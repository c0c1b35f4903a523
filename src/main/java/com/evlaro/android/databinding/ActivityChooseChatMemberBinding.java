/*
 * Exposes the views of the activity_choose_chat_member layout: three LinearLayouts, two
 * RecyclerViews and two TextViews. The static inflate overloads inflate this layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view through
 * ViewDataBinding.bind. The library returns a subclass that hands each view to the protected
 * constructor for the seven final fields. Omitting a component uses
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityChooseChatMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOrganization;

  @NonNull
  public final LinearLayout llOutPerson;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewChoose;

  @NonNull
  public final TextView tvFriendList;

  @NonNull
  public final TextView tvSure;

  /**
   * Arguments are stored in the order given. recyclerview and recyclerviewChoose share a type, so
   * swapping them in a subclass call would still compile but attach each field to the other list.
   */
  protected ActivityChooseChatMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOrganization, LinearLayout llOutPerson,
      LinearLayout llSure, RecyclerView recyclerview, RecyclerView recyclerviewChoose,
      TextView tvFriendList, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOrganization = llOrganization;
    this.llOutPerson = llOutPerson;
    this.llSure = llSure;
    this.recyclerview = recyclerview;
    this.recyclerviewChoose = recyclerviewChoose;
    this.tvFriendList = tvFriendList;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityChooseChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root joins root depends only on attachToRoot; the layout id is always
    // activity_choose_chat_member.
    return ViewDataBinding.<ActivityChooseChatMemberBinding>inflateInternal(inflater, R.layout.activity_choose_chat_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, returning the root for the caller to place.
    return ViewDataBinding.<ActivityChooseChatMemberBinding>inflateInternal(inflater, R.layout.activity_choose_chat_member, null, false, component);
  }

  public static ActivityChooseChatMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseChatMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds or finds the binding for a view already inflated from activity_choose_chat_member,
    // then casts the generic result to this type.
    return (ActivityChooseChatMemberBinding)bind(component, view, R.layout.activity_choose_chat_member);
  }
}
