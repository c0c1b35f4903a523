/*
 * Gives typed access to ten views of the activity_log_upload layout: a body frame, content and
 * footer containers, a header view and six text views. The static inflate overloads build a new
 * tree and the bind overloads wrap an existing one; both resolve through ViewDataBinding with
 * R.layout.activity_log_upload.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityLogUploadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutBody;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * Typed as plain View rather than a specific widget, so callers must cast before using any
   * subclass methods.
   */
  @NonNull
  public final View layoutHeader;

  @NonNull
  public final TextView tvCopyOssKey;

  @NonNull
  public final TextView tvRange3;

  @NonNull
  public final TextView tvRange7;

  @NonNull
  public final TextView tvRangeDesc;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvUpload;

  /**
   * Each argument is stored into the field of the same name. The subclass must pass views in
   * exactly this parameter order, because several share the TextView type and a swap would still
   * compile.
   */
  protected ActivityLogUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutBody, LinearLayout layoutContent, LinearLayout layoutFooter,
      View layoutHeader, TextView tvCopyOssKey, TextView tvRange3, TextView tvRange7,
      TextView tvRangeDesc, TextView tvResult, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBody = layoutBody;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.tvCopyOssKey = tvCopyOssKey;
    this.tvRange3 = tvRange3;
    this.tvRange7 = tvRange7;
    this.tvRangeDesc = tvRangeDesc;
    this.tvResult = tvResult;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null here. When attachToRoot is true, the inflated root is added to that parent.
    return ViewDataBinding.<ActivityLogUploadBinding>inflateInternal(inflater, R.layout.activity_log_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogUploadBinding>inflateInternal(inflater, R.layout.activity_log_upload, null, false, component);
  }

  public static ActivityLogUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_log_upload tree; the base bind returns a general
    // ViewDataBinding, hence the cast.
    return (ActivityLogUploadBinding)bind(component, view, R.layout.activity_log_upload);
  }
}
