/*
 * Holds typed references to the views of the activity_group_chat_complete layout. They include a
 * group name field, a circular container with four head images and a default one arranged in top
 * and bottom rows, add and remove member icons, a list and a confirm row. Callers get an instance
 * from inflate, which builds the tree from that layout, or from bind, which wraps a tree already
 * inflated. Every overload without a component argument forwards the default component to a
 * deprecated overload that does the work. A concrete subclass fills all fields once, at
 * construction.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.widget.CircleRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityGroupChatCompleteBinding extends ViewDataBinding {
  @NonNull
  public final CircleRelativeLayout circleLayout;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView groupChatRightArrow;

  @NonNull
  public final ImageView ivGroupChatAddMember;

  @NonNull
  public final ImageView ivGroupChatDelMember;

  /**
   * ivHead1 to ivHead4 and ivHeadDefault are five separate views, and this class only holds them
   * without setting an image on any of them.
   */
  @NonNull
  public final CircleImageView ivHead1;

  @NonNull
  public final CircleImageView ivHead2;

  @NonNull
  public final CircleImageView ivHead3;

  @NonNull
  public final CircleImageView ivHead4;

  @NonNull
  public final CircleImageView ivHeadDefault;

  @NonNull
  public final LinearLayout llGroupChatConfirm;

  @NonNull
  public final LinearLayout llHeadBottom;

  @NonNull
  public final LinearLayout llHeadSet;

  @NonNull
  public final LinearLayout llHeadTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvGroupChatPerson;

  @NonNull
  public final TextView tvGroupChatType;

  /**
   * Each argument is stored in the field of the same name. Several share a type, so a subclass
   * that passes two image views in swapped order still compiles but binds the wrong view.
   */
  protected ActivityGroupChatCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleRelativeLayout circleLayout, EditText etGroupName,
      ImageView groupChatRightArrow, ImageView ivGroupChatAddMember,
      ImageView ivGroupChatDelMember, CircleImageView ivHead1, CircleImageView ivHead2,
      CircleImageView ivHead3, CircleImageView ivHead4, CircleImageView ivHeadDefault,
      LinearLayout llGroupChatConfirm, LinearLayout llHeadBottom, LinearLayout llHeadSet,
      LinearLayout llHeadTop, RecyclerView recyclerview, TextView tvGroupChatPerson,
      TextView tvGroupChatType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleLayout = circleLayout;
    this.etGroupName = etGroupName;
    this.groupChatRightArrow = groupChatRightArrow;
    this.ivGroupChatAddMember = ivGroupChatAddMember;
    this.ivGroupChatDelMember = ivGroupChatDelMember;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHead4 = ivHead4;
    this.ivHeadDefault = ivHeadDefault;
    this.llGroupChatConfirm = llGroupChatConfirm;
    this.llHeadBottom = llHeadBottom;
    this.llHeadSet = llHeadSet;
    this.llHeadTop = llHeadTop;
    this.recyclerview = recyclerview;
    this.tvGroupChatPerson = tvGroupChatPerson;
    this.tvGroupChatType = tvGroupChatType;
  }

  @NonNull
  public static ActivityGroupChatCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupChatCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so this class wraps only activity_group_chat_complete trees.
    // root may be null and is joined only when attachToRoot is true.
    return ViewDataBinding.<ActivityGroupChatCompleteBinding>inflateInternal(inflater, R.layout.activity_group_chat_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupChatCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupChatCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false, which gives a
    // detached tree.
    return ViewDataBinding.<ActivityGroupChatCompleteBinding>inflateInternal(inflater, R.layout.activity_group_chat_complete, null, false, component);
  }

  public static ActivityGroupChatCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupChatCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of activity_group_chat_complete, and the result is cast to
    // this type.
    return (ActivityGroupChatCompleteBinding)bind(component, view, R.layout.activity_group_chat_complete);
  }
}
