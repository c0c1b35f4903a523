/*
 * Gives the automatic face-capture activity typed access to its camera preview, its two custom
 * views (the overlay and the progress ring), a hint label, a face frame container and a back
 * button. Instances come from an inflate overload building R.layout.activity_face_auto_capture, or
 * from bind on a tree already inflated from it. The concrete subclass sets the final fields once.
 * Callers then use these views directly; the binding passes no data to them.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import com.evlaro.android.ui.activity.face.FaceAutoCaptureOverlayView;
import com.evlaro.android.ui.activity.face.FaceAutoCaptureRingView;

public abstract class ActivityFaceAutoCaptureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final FrameLayout faceFrameContainer;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final FaceAutoCaptureOverlayView overlayView;

  @NonNull
  public final FaceAutoCaptureRingView ringProgressView;

  /**
   * Receives the views found by the subclass, including the project's own overlay and ring view
   * types, and stores each in a final field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityFaceAutoCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, PreviewView cameraPreview,
      FrameLayout faceFrameContainer, TextView hintLabel, FaceAutoCaptureOverlayView overlayView,
      FaceAutoCaptureRingView ringProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cameraPreview = cameraPreview;
    this.faceFrameContainer = faceFrameContainer;
    this.hintLabel = hintLabel;
    this.overlayView = overlayView;
    this.ringProgressView = ringProgressView;
  }

  /**
   * Uses the default component. With attachToRoot false, the caller adds the root view itself.
   */
  @NonNull
  public static ActivityFaceAutoCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceAutoCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the capture layout id and the caller's component to inflateInternal.
    return ViewDataBinding.<ActivityFaceAutoCaptureBinding>inflateInternal(inflater, R.layout.activity_face_auto_capture, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, leaving the caller to place getRoot(), for example through
   * setContentView.
   */
  @NonNull
  public static ActivityFaceAutoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceAutoCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceAutoCaptureBinding>inflateInternal(inflater, R.layout.activity_face_auto_capture, null, false, component);
  }

  /**
   * The view must come from activity_face_auto_capture, because the deprecated overload casts the
   * result to this type.
   */
  public static ActivityFaceAutoCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceAutoCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaceAutoCaptureBinding)bind(component, view, R.layout.activity_face_auto_capture);
  }
}
