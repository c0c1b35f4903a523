/*
 * Holds typed references to five views of the activity_my_conversation layout: a FrameLayout, an
 * ImageView, a LinearLayout, a RelativeLayout and a TextView. Instances come from inflate, which
 * builds the tree from that layout, or from bind, which wraps an existing tree; the public
 * overloads feed DataBindingUtil's default component into deprecated overloads that call
 * ViewDataBinding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityMyConversationBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView ivBack;

  public final LinearLayout llChatSetting;

  public final RelativeLayout rlWatermark;

  public final TextView tvTitle;

  /**
   * Stores each view once, after the base constructor has taken the component, root and
   * observed-field count.
   */
  protected ActivityMyConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView ivBack, LinearLayout llChatSetting,
      RelativeLayout rlWatermark, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.llChatSetting = llChatSetting;
    this.rlWatermark = rlWatermark;
    this.tvTitle = tvTitle;
  }

  public static ActivityMyConversationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyConversationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null here; when it is not null and attachToRoot is false, it only supplies
    // layout params.
    return ViewDataBinding.<ActivityMyConversationBinding>inflateInternal(inflater, R.layout.activity_my_conversation, root, attachToRoot, component);
  }

  public static ActivityMyConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyConversationBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated tree is returned unattached.
    return ViewDataBinding.<ActivityMyConversationBinding>inflateInternal(inflater, R.layout.activity_my_conversation, null, false, component);
  }

  public static ActivityMyConversationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyConversationBinding bind(View view, Object component) {
    // Casts ViewDataBinding's base-typed result for the activity_my_conversation layout id to this
    // class.
    return (ActivityMyConversationBinding)bind(component, view, R.layout.activity_my_conversation);
  }
}
