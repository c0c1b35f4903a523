/*
 * Holds typed, non-null references to seven views of the activity_web_content_plus layout: two
 * ImageViews, a LinearLayout, three TextViews and a WebView. Instances are built either by
 * inflating that layout through the static inflate overloads or by binding a view already inflated
 * from it. ViewDataBinding does the work in both cases and returns the concrete subclass. The
 * overloads that omit a component pass DataBindingUtil's default one.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityWebContentPlusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The views arrive in alphabetical order of field name, not in layout order. Any subclass call
   * must pass them in exactly this sequence, because swapping two views of the same type still
   * compiles.
   */
  protected ActivityWebContentPlusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivMore, LinearLayout llError,
      TextView tvCopy, TextView tvJump, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llError = llError;
    this.tvCopy = tvCopy;
    this.tvJump = tvJump;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebContentPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebContentPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root at once or only takes root's
    // layout parameters.
    return ViewDataBinding.<ActivityWebContentPlusBinding>inflateInternal(inflater, R.layout.activity_web_content_plus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebContentPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebContentPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebContentPlusBinding>inflateInternal(inflater, R.layout.activity_web_content_plus, null, false, component);
  }

  public static ActivityWebContentPlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebContentPlusBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the view tree as it stands, so nothing is inflated; the layout id tells the base
    // class which binding to build for it.
    return (ActivityWebContentPlusBinding)bind(component, view, R.layout.activity_web_content_plus);
  }
}
