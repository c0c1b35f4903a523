/*
 * Holds typed references to the six views of the activity_face_capture_guide layout. It also
 * provides static factories that either inflate that layout or bind to a view already built from
 * it. Overloads without a binding component supply DataBindingUtil's default and delegate to the
 * deprecated ones, which do the real work through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. A subclass resolves the views and passes
 * them to the protected constructor, which only stores them.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityFaceCaptureGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views it receives; their types and order must match the field list, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityFaceCaptureGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contentImageView, ImageView headerImageView, ImageView ivBack,
      RelativeLayout navigationBar, Button nextButton, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageView = contentImageView;
    this.headerImageView = headerImageView;
    this.ivBack = ivBack;
    this.navigationBar = navigationBar;
    this.nextButton = nextButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFaceCaptureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root view has no parent yet; the caller attaches it, for example as the
    // activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceCaptureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // A null parent with attachToRoot false means LayoutInflater ignores the layout parameters of
    // the root element.
    return (ActivityFaceCaptureGuideBinding)ViewDataBinding.<ActivityFaceCaptureGuideBinding>inflateInternal(inflater, R.layout.activity_face_capture_guide, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFaceCaptureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root's layout parameters be resolved against it; attachToRoot
    // decides whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceCaptureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFaceCaptureGuideBinding)ViewDataBinding.<ActivityFaceCaptureGuideBinding>inflateInternal(inflater, R.layout.activity_face_capture_guide, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFaceCaptureGuideBinding bind(@NonNull View view) {
    // The view should come from activity_face_capture_guide, since that layout id picks which
    // binding is built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceCaptureGuideBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result to this type, relying on the layout id to produce this binding.
    return (ActivityFaceCaptureGuideBinding)bind(bindingComponent, view, R.layout.activity_face_capture_guide);
  }
}
