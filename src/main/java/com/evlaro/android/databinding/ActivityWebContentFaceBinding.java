/*
 * Exposes the root FrameLayout and the WebView of the activity_web_content_face layout as typed
 * fields. Instances come from inflating that layout through the static inflate overloads, or from
 * wrapping a view already inflated from it with bind. ViewDataBinding resolves each path against
 * R.layout.activity_web_content_face. The overloads without a component argument fill in
 * DataBindingUtil's default one and forward to the deprecated variants.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityWebContentFaceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final WebView webView;

  protected ActivityWebContentFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mFrameLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFrameLayout = mFrameLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebContentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebContentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebContentFaceBinding>inflateInternal(inflater, R.layout.activity_web_content_face, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebContentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebContentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is created detached, with no parent layout parameters, and
    // the caller has to attach it.
    return ViewDataBinding.<ActivityWebContentFaceBinding>inflateInternal(inflater, R.layout.activity_web_content_face, null, false, component);
  }

  public static ActivityWebContentFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebContentFaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which generated binding the base class builds for the view; the result
    // is cast back to this type.
    return (ActivityWebContentFaceBinding)bind(component, view, R.layout.activity_web_content_face);
  }
}
