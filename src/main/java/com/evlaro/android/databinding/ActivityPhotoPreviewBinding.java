/*
 * Gives typed access to the views of activity_photo_preview: a download ImageButton, an index
 * TextView and a CustomViewPager, each stored once in a final field. The inflate overloads create
 * the tree, either attached to a given parent or detached, and the bind overloads wrap an existing
 * view. The short forms supply DataBindingUtil.getDefaultComponent() and delegate to the component
 * forms, which call ViewDataBinding.inflateInternal or bind with R.layout.activity_photo_preview.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import com.evlaro.android.widget.CustomViewPager;

public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibDownload;

  @NonNull
  public final TextView tvPhotoViewIndex;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * A subclass must pass the views in this parameter order, which differs from their slot order in
   * ActivityPhotoPreviewBindingImpl.
   */
  protected ActivityPhotoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibDownload, TextView tvPhotoViewIndex,
      CustomViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibDownload = ibDownload;
    this.tvPhotoViewIndex = tvPhotoViewIndex;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false builds a detached tree that has no parent layout parameters, so the
    // caller must add it to a container.
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, null, false, component);
  }

  public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_photo_preview, because the layout id
    // decides which binding is built.
    return (ActivityPhotoPreviewBinding)bind(component, view, R.layout.activity_photo_preview);
  }
}
