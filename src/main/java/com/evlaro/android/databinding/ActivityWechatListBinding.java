/*
 * Exposes two views of its layout resource as typed fields: the ImageView ivEmpty and the
 * LinearLayout llEmpty. An instance comes from inflating the layout with a static inflate method
 * or from binding a view already inflated from it. ViewDataBinding performs both and returns the
 * concrete subclass. The overloads that lack a component supply DataBindingUtil's default one and
 * forward to the deprecated forms.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityWechatListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  protected ActivityWechatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, LinearLayout llEmpty) {
    // The base constructor runs first with the root and component; the two child views are stored
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
  }

  @NonNull
  public static ActivityWechatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root immediately; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityWechatListBinding>inflateInternal(inflater, R.layout.activity_wechat_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWechatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatListBinding>inflateInternal(inflater, R.layout.activity_wechat_list, null, false, component);
  }

  public static ActivityWechatListBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWechatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWechatListBinding)bind(component, view, R.layout.activity_wechat_list);
  }
}
