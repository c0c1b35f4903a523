/*
 * Wraps the activity_web_content_rewrite layout, whose only exposed view is a WebView. A caller
 * creates it by inflating that layout with one of the static inflate methods, or by binding a view
 * already inflated from it. ViewDataBinding builds the concrete subclass in both cases. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityWebContentRewriteBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityWebContentRewriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and annotated non-null: set here once and never reassigned.
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebContentRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebContentRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebContentRewriteBinding>inflateInternal(inflater, R.layout.activity_web_content_rewrite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebContentRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebContentRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters,
    // and the caller must attach it.
    return ViewDataBinding.<ActivityWebContentRewriteBinding>inflateInternal(inflater, R.layout.activity_web_content_rewrite, null, false, component);
  }

  public static ActivityWebContentRewriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebContentRewriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the layout id picks the binding class that
    // the base builds before the cast.
    return (ActivityWebContentRewriteBinding)bind(component, view, R.layout.activity_web_content_rewrite);
  }
}
