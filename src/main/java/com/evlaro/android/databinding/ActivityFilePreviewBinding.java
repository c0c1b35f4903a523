/*
 * Gives typed access to the seven views of the activity_file_preview layout, among them a
 * PhotoView for the previewed image, a progress bar and a download hint. Static inflate methods
 * create the hierarchy, and bind methods wrap one that already exists. Each overload without a
 * binding component passes DataBindingUtil's default to a deprecated overload, which calls
 * ViewDataBinding with this layout's resource id.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.evlaro.android.R;

public abstract class ActivityFilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  /**
   * A PhotoView from the PhotoView library, an ImageView subclass that adds pinch zoom and
   * panning.
   */
  @NonNull
  public final PhotoView ivFilePreview;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llDownloadHint;

  @NonNull
  public final ProgressBar pbPre;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the seven views exactly as passed; their order must match the fields, and
   * _localFieldCount goes to ViewDataBinding.
   */
  protected ActivityFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, ImageView ivBack, PhotoView ivFilePreview, ImageView ivShare,
      LinearLayout llDownloadHint, ProgressBar pbPre, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.ivFilePreview = ivFilePreview;
    this.ivShare = ivShare;
    this.llDownloadHint = llDownloadHint;
    this.pbPre = pbPre;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root on screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // A null parent means the root element's layout parameters are dropped by LayoutInflater.
    return (ActivityFilePreviewBinding)ViewDataBinding.<ActivityFilePreviewBinding>inflateInternal(inflater, R.layout.activity_file_preview, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, resolves the layout parameters, and attachToRoot decides whether the
    // view is added to it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFilePreviewBinding)ViewDataBinding.<ActivityFilePreviewBinding>inflateInternal(inflater, R.layout.activity_file_preview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View view) {
    // The view should be the root of an activity_file_preview hierarchy; the layout id selects the
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilePreviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Both bind overloads end here, so the layout id is the only link between the view and this
    // binding type.
    return (ActivityFilePreviewBinding)bind(bindingComponent, view, R.layout.activity_file_preview);
  }
}
