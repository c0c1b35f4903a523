/*
 * Exposes the views of the group invitation detail layout as typed final fields: the inviter
 * avatar, name and notice, a single-invitee row with its own avatar and name, the invitee list,
 * and the agree text. The static inflate overloads build the view tree from
 * R.layout.activity_group_invitation_detail through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a tree that is already inflated. Each overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin, so the overloads are used in
 * pairs. The class is abstract, and a concrete subclass supplies every view through the protected
 * constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityGroupInvitationDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvGroupInviterHead;

  @NonNull
  public final CircleImageView cvOnlyOneInviteeHead;

  @NonNull
  public final LinearLayout llGroupInvitationTopLayout;

  @NonNull
  public final LinearLayout llOnlyOneInviteeLayout;

  @NonNull
  public final RecyclerView recyclerviewGroupInvitee;

  @NonNull
  public final TextView tvGroupInvitationAgree;

  @NonNull
  public final TextView tvGroupInviterName;

  @NonNull
  public final TextView tvGroupInviterNotice;

  @NonNull
  public final TextView tvOnlyOneInviteeName;

  /**
   * A concrete subclass resolves each view from the inflated tree and hands it in here. The
   * superclass keeps the binding component, the root view and the count of observed local fields.
   */
  protected ActivityGroupInvitationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView cvGroupInviterHead,
      CircleImageView cvOnlyOneInviteeHead, LinearLayout llGroupInvitationTopLayout,
      LinearLayout llOnlyOneInviteeLayout, RecyclerView recyclerviewGroupInvitee,
      TextView tvGroupInvitationAgree, TextView tvGroupInviterName, TextView tvGroupInviterNotice,
      TextView tvOnlyOneInviteeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGroupInviterHead = cvGroupInviterHead;
    this.cvOnlyOneInviteeHead = cvOnlyOneInviteeHead;
    this.llGroupInvitationTopLayout = llGroupInvitationTopLayout;
    this.llOnlyOneInviteeLayout = llOnlyOneInviteeLayout;
    this.recyclerviewGroupInvitee = recyclerviewGroupInvitee;
    this.tvGroupInvitationAgree = tvGroupInvitationAgree;
    this.tvGroupInviterName = tvGroupInviterName;
    this.tvGroupInviterNotice = tvGroupInviterNotice;
    this.tvOnlyOneInviteeName = tvOnlyOneInviteeName;
  }

  @NonNull
  public static ActivityGroupInvitationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When root is non-null and attachToRoot is false, root
    // only supplies layout parameters and the caller still adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_invitation_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupInvitationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The layout id tells inflateInternal which
    // layout to inflate and which binding to create for it.
    return ViewDataBinding.<ActivityGroupInvitationDetailBinding>inflateInternal(inflater, R.layout.activity_group_invitation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupInvitationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as passing a null parent and false, so the caller must place getRoot() somewhere
    // itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_invitation_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupInvitationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated top view gets no layout parameters from a parent until it is
    // added to one.
    return ViewDataBinding.<ActivityGroupInvitationDetailBinding>inflateInternal(inflater, R.layout.activity_group_invitation_detail, null, false, component);
  }

  public static ActivityGroupInvitationDetailBinding bind(@NonNull View view) {
    // Use this path when the layout was inflated some other way and only the typed fields are
    // needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupInvitationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, which is why the downcast to this
    // class is expected to hold.
    return (ActivityGroupInvitationDetailBinding)bind(component, view, R.layout.activity_group_invitation_detail);
  }
}
