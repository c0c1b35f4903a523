/*
 * Holds typed references to the twelve views of the activity_face_recognition_result layout. It
 * also exposes static factories that either inflate that layout or attach to a view already
 * inflated from it. The overloads without a binding component pass DataBindingUtil's default to
 * the deprecated overloads, which alone call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. ActivityFaceRecognitionResultBindingImpl
 * resolves the views by id and feeds them to the protected constructor, which stores each in its
 * public final field.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityFaceRecognitionResultBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * Typed as a plain View, as is scanLineView, so only View methods are available on either
   * without a cast.
   */
  @NonNull
  public final View avatarCircleView;

  @NonNull
  public final FrameLayout avatarContainerView;

  /**
   * An ImageView, unlike avatarCircleView, so image setters can be called on it directly.
   */
  @NonNull
  public final ImageView avatarPlaceholderImageView;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final ImageView dividerImageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View scanLineView;

  @NonNull
  public final ImageView statusIconView;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable-field tracking. The twelve
   * views follow the field order and are stored as given, without null checks.
   */
  protected ActivityFaceRecognitionResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, View avatarCircleView,
      FrameLayout avatarContainerView, ImageView avatarPlaceholderImageView,
      TextView countdownLabel, ImageView dividerImageView, ImageView ivBack, View scanLineView,
      ImageView statusIconView, TextView subtitleLabel, TextView titleLabel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatarCircleView = avatarCircleView;
    this.avatarContainerView = avatarContainerView;
    this.avatarPlaceholderImageView = avatarPlaceholderImageView;
    this.countdownLabel = countdownLabel;
    this.dividerImageView = dividerImageView;
    this.ivBack = ivBack;
    this.scanLineView = scanLineView;
    this.statusIconView = statusIconView;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFaceRecognitionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to the screen itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Because the parent is null and attachToRoot is false, the root element's layout parameters
    // are not applied.
    return (ActivityFaceRecognitionResultBinding)ViewDataBinding.<ActivityFaceRecognitionResultBinding>inflateInternal(inflater, R.layout.activity_face_recognition_result, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFaceRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters; attachToRoot true also adds the new view
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFaceRecognitionResultBinding)ViewDataBinding.<ActivityFaceRecognitionResultBinding>inflateInternal(inflater, R.layout.activity_face_recognition_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFaceRecognitionResultBinding bind(@NonNull View view) {
    // The view should be the root of an activity_face_recognition_result hierarchy; the layout id
    // below selects the binding for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceRecognitionResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Both bind overloads end here, so the layout id is the only thing that ties a view to this
    // binding type.
    return (ActivityFaceRecognitionResultBinding)bind(bindingComponent, view, R.layout.activity_face_recognition_result);
  }
}
