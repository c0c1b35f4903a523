/*
 * Gives typed access to twenty views of the fragment_two layout: a CardView, two CircleImageViews,
 * several image, text, linear and relative layouts, a RecyclerView and four plain View instances.
 * Static factories inflate the layout or wrap an existing root, and all of them route through
 * ViewDataBinding with R.layout.fragment_two. Callers read the final fields directly. The
 * constructor is the only place those fields are assigned.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentTwoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvFriend;

  @NonNull
  public final ImageView ivChatMore;

  @NonNull
  public final CircleImageView ivCompanyLogo;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llMyGroup;

  @NonNull
  public final LinearLayout llNewFriend;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMyFriends;

  @NonNull
  public final TextView tvUserName;

  /**
   * view0 through view3 are typed only as View, so using anything beyond View methods needs a
   * cast.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The views arrive sorted by field name. ivCompanyLogo and ivHead are both CircleImageView, and
   * the five LinearLayout parameters also share a type. Swapping any of them compiles but binds
   * the wrong view, so callers must keep this sequence.
   */
  protected FragmentTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvFriend, ImageView ivChatMore, CircleImageView ivCompanyLogo, CircleImageView ivHead,
      ImageView ivSearch, LinearLayout llCompany, LinearLayout llHead, LinearLayout llMyGroup,
      LinearLayout llNewFriend, LinearLayout llWechat, RecyclerView recyclerview,
      RelativeLayout rlTitle, RelativeLayout rlWatermark, TextView tvCompanyName,
      TextView tvMyFriends, TextView tvUserName, View view0, View view1, View view2, View view3) {
    // The base class keeps the root and the component, and the fields below are set only once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFriend = cvFriend;
    this.ivChatMore = ivChatMore;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivHead = ivHead;
    this.ivSearch = ivSearch;
    this.llCompany = llCompany;
    this.llHead = llHead;
    this.llMyGroup = llMyGroup;
    this.llNewFriend = llNewFriend;
    this.llWechat = llWechat;
    this.recyclerview = recyclerview;
    this.rlTitle = rlTitle;
    this.rlWatermark = rlWatermark;
    this.tvCompanyName = tvCompanyName;
    this.tvMyFriends = tvMyFriends;
    this.tvUserName = tvUserName;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_two through the base helper. If attachToRoot is true, the root is added to
    // the parent.
    return ViewDataBinding.<FragmentTwoBinding>inflateInternal(inflater, R.layout.fragment_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<FragmentTwoBinding>inflateInternal(inflater, R.layout.fragment_two, null, false, component);
  }

  public static FragmentTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_two, and the cast depends on the lookup
    // being keyed by that layout.
    return (FragmentTwoBinding)bind(component, view, R.layout.fragment_two);
  }
}
