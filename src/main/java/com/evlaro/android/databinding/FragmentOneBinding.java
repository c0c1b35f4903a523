/*
 * Gives typed access to seven views of fragment_one: a title bar, a head area with a round avatar
 * image and a user-name TextView, a watermark layout, a FrameLayout container and an ImageView.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_one.
 * Overloads without a component use DataBindingUtil's default, and the single-argument form
 * inflates with no parent and no attach. bind wraps an existing view from this layout. The
 * protected constructor, called by a concrete subclass, fills all seven final fields.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentOneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivChatMore;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final TextView tvUserName;

  /**
   * A concrete subclass must pass the views in this exact parameter order. Same-typed neighbours
   * such as rlTitle and rlWatermark would be swapped silently, with no compile error.
   */
  protected FragmentOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivChatMore, CircleImageView ivHead, LinearLayout llHead,
      RelativeLayout rlTitle, RelativeLayout rlWatermark, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivChatMore = ivChatMore;
    this.ivHead = ivHead;
    this.llHead = llHead;
    this.rlTitle = rlTitle;
    this.rlWatermark = rlWatermark;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. true makes the new view a child of root, and
    // false uses root only for layout params.
    return ViewDataBinding.<FragmentOneBinding>inflateInternal(inflater, R.layout.fragment_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that the caller must place
    // itself.
    return ViewDataBinding.<FragmentOneBinding>inflateInternal(inflater, R.layout.fragment_one, null, false, component);
  }

  public static FragmentOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for fragment_one produces a FragmentOneBinding.
    return (FragmentOneBinding)bind(component, view, R.layout.fragment_one);
  }
}
