/*
 * Exposes the recent-chat-member layout's eighteen id-bearing views as public final fields. These
 * are search and recent-area containers, a card, four numbered share slots each made of a
 * container, an image and a name label, a RecyclerView and a RelativeLayout. The constructor only
 * stores what the subclass found. The static inflate overloads all funnel into inflateInternal for
 * R.layout.activity_recent_chat_member, and the bind overloads wrap a view already built from that
 * layout.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityRecentChatMemberBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRecentChat;

  /**
   * The share views are numbered alike: ivShareN, llShareN and tvShareNName for N from 1 to 4 come
   * from consecutive slots in the subclass's table, so code touching one slot number usually needs
   * all three.
   */
  @NonNull
  public final ImageView ivShare1;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final ImageView ivShare3;

  @NonNull
  public final ImageView ivShare4;

  @NonNull
  public final LinearLayout llRecentShare;

  @NonNull
  public final LinearLayout llRecentUi;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llShare1;

  @NonNull
  public final LinearLayout llShare2;

  @NonNull
  public final LinearLayout llShare3;

  @NonNull
  public final LinearLayout llShare4;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final TextView tvShare1Name;

  @NonNull
  public final TextView tvShare2Name;

  @NonNull
  public final TextView tvShare3Name;

  @NonNull
  public final TextView tvShare4Name;

  protected ActivityRecentChatMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvRecentChat, ImageView ivShare1, ImageView ivShare2,
      ImageView ivShare3, ImageView ivShare4, LinearLayout llRecentShare, LinearLayout llRecentUi,
      LinearLayout llSearch, LinearLayout llShare1, LinearLayout llShare2, LinearLayout llShare3,
      LinearLayout llShare4, RecyclerView recyclerview, RelativeLayout rlEmpty,
      TextView tvShare1Name, TextView tvShare2Name, TextView tvShare3Name, TextView tvShare4Name) {
    // Arguments arrive in this parameter order, which is alphabetical by field name rather than
    // layout order, so the subclass's casts jump between slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRecentChat = cvRecentChat;
    this.ivShare1 = ivShare1;
    this.ivShare2 = ivShare2;
    this.ivShare3 = ivShare3;
    this.ivShare4 = ivShare4;
    this.llRecentShare = llRecentShare;
    this.llRecentUi = llRecentUi;
    this.llSearch = llSearch;
    this.llShare1 = llShare1;
    this.llShare2 = llShare2;
    this.llShare3 = llShare3;
    this.llShare4 = llShare4;
    this.recyclerview = recyclerview;
    this.rlEmpty = rlEmpty;
    this.tvShare1Name = tvShare1Name;
    this.tvShare2Name = tvShare2Name;
    this.tvShare3Name = tvShare3Name;
    this.tvShare4Name = tvShare4Name;
  }

  @NonNull
  public static ActivityRecentChatMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecentChatMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and with false root only supplies
    // layout params. Either way the returned binding wraps the layout's own root view.
    return ViewDataBinding.<ActivityRecentChatMemberBinding>inflateInternal(inflater, R.layout.activity_recent_chat_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecentChatMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentChatMemberBinding>inflateInternal(inflater, R.layout.activity_recent_chat_member, null, false, component);
  }

  public static ActivityRecentChatMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentChatMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the implementation class, and the cast narrows the
    // result to this type.
    return (ActivityRecentChatMemberBinding)bind(component, view, R.layout.activity_recent_chat_member);
  }
}
