/*
 * Holds typed references to the twelve views of the activity_face_capture layout. It also offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * overload without a binding component fills in DataBindingUtil's default and forwards to the
 * deprecated overload, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's resource id. ActivityFaceCaptureBindingImpl looks the views up and hands them to
 * the protected constructor, so callers reach each view through a public final field instead of
 * finding it by id.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityFaceCaptureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomToolBar;

  /**
   * A CameraX PreviewView, the view that a camera Preview use case draws its frames into.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final FrameLayout captureButton;

  @NonNull
  public final ImageView faceOutlineImageView;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView flipButton;

  @NonNull
  public final TextView tipLabel1;

  @NonNull
  public final TextView tipLabel2;

  @NonNull
  public final LinearLayout tipView1;

  @NonNull
  public final LinearLayout tipView2;

  @NonNull
  public final LinearLayout tipsContainerView;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields with
   * it. The views arrive already cast, and none is checked for null here, so the caller must pass
   * them in the declared order.
   */
  protected ActivityFaceCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout bottomToolBar, PreviewView cameraPreview,
      FrameLayout captureButton, ImageView faceOutlineImageView, ImageView flashButton,
      ImageView flipButton, TextView tipLabel1, TextView tipLabel2, LinearLayout tipView1,
      LinearLayout tipView2, LinearLayout tipsContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomToolBar = bottomToolBar;
    this.cameraPreview = cameraPreview;
    this.captureButton = captureButton;
    this.faceOutlineImageView = faceOutlineImageView;
    this.flashButton = flashButton;
    this.flipButton = flipButton;
    this.tipLabel1 = tipLabel1;
    this.tipLabel2 = tipLabel2;
    this.tipView1 = tipView1;
    this.tipView2 = tipView2;
    this.tipsContainerView = tipsContainerView;
  }

  @NonNull
  public static ActivityFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and the
    // caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // With a null parent, LayoutInflater drops the root element's layout parameters; use the
    // overload that takes a parent when those parameters matter.
    return (ActivityFaceCaptureBinding)ViewDataBinding.<ActivityFaceCaptureBinding>inflateInternal(inflater, R.layout.activity_face_capture, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root at once; if it is false, root
    // only supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFaceCaptureBinding)ViewDataBinding.<ActivityFaceCaptureBinding>inflateInternal(inflater, R.layout.activity_face_capture, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFaceCaptureBinding bind(@NonNull View view) {
    // The view should be the root of an activity_face_capture hierarchy, because the layout id
    // below is what picks the binding built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceCaptureBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The deprecated overloads are the only ones that reach ViewDataBinding, so every path ends
    // here or in inflateInternal with the same layout id.
    return (ActivityFaceCaptureBinding)bind(bindingComponent, view, R.layout.activity_face_capture);
  }
}
