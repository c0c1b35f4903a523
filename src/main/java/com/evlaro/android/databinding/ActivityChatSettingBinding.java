/*
 * Holds typed references to nine views of the activity_chat_setting layout: two ImageViews, a
 * CircleImageView, two LinearLayouts, two SwitchButtons and two TextViews. Static inflate
 * overloads send the layout id to ViewDataBinding.inflateInternal. Bind overloads send it with an
 * existing view to ViewDataBinding.bind. Either way the library returns a subclass that hands each
 * view to the protected constructor, which stores them in final public fields. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() before forwarding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.widget.switchbutton.SwitchButton;

public abstract class ActivityChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatGroup;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llClearRecord;

  @NonNull
  public final LinearLayout llReviewMessageRecord;

  /**
   * The two SwitchButton fields share a type, so a subclass must keep their positions in the
   * constructor straight; here switchButtonMessageControl comes before switchButtonMessageTop.
   */
  @NonNull
  public final SwitchButton switchButtonMessageControl;

  @NonNull
  public final SwitchButton switchButtonMessageTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nine views follow _localFieldCount in alphabetical field order. Passing two same-typed views
   * in swapped order would still compile but bind the wrong view to each field.
   */
  protected ActivityChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivChatGroup, CircleImageView ivHead, LinearLayout llClearRecord,
      LinearLayout llReviewMessageRecord, SwitchButton switchButtonMessageControl,
      SwitchButton switchButtonMessageTop, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivChatGroup = ivChatGroup;
    this.ivHead = ivHead;
    this.llClearRecord = llClearRecord;
    this.llReviewMessageRecord = llReviewMessageRecord;
    this.switchButtonMessageControl = switchButtonMessageControl;
    this.switchButtonMessageTop = switchButtonMessageTop;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first, so this and the four-argument overload produce the
    // same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to the inflater as given, while the layout id is fixed to
    // activity_chat_setting.
    return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, R.layout.activity_chat_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root, as when it is set as an activity content
    // view.
    return ViewDataBinding.<ActivityChatSettingBinding>inflateInternal(inflater, R.layout.activity_chat_setting, null, false, component);
  }

  public static ActivityChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from activity_chat_setting; the layout id
    // selects it and the cast narrows the type.
    return (ActivityChatSettingBinding)bind(component, view, R.layout.activity_chat_setting);
  }
}
