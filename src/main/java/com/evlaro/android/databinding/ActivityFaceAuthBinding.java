/*
 * Gives the face-auth activity typed access to an agreement checkbox, its label and a next button,
 * all from R.layout.activity_face_auth. A caller obtains an instance through an inflate overload,
 * or through bind on a tree already inflated from that layout. The concrete subclass assigns all
 * three final fields once in the constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityFaceAuthBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final TextView agreeLabel;

  @NonNull
  public final Button nextButton;

  /**
   * Stores the three views found by the subclass. The fields never change after this point, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityFaceAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckbox, TextView agreeLabel, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckbox = agreeCheckbox;
    this.agreeLabel = agreeLabel;
    this.nextButton = nextButton;
  }

  /**
   * Uses the default component. Set attachToRoot to false when the caller will add the root view
   * itself.
   */
  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the face-auth layout id and the given component to inflateInternal.
    return ViewDataBinding.<ActivityFaceAuthBinding>inflateInternal(inflater, R.layout.activity_face_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching. The caller places the returned getRoot().
   */
  @Deprecated
  @NonNull
  public static ActivityFaceAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceAuthBinding>inflateInternal(inflater, R.layout.activity_face_auth, null, false, component);
  }

  /**
   * Only views inflated from activity_face_auth fit, because the deprecated overload casts the
   * result to this type.
   */
  public static ActivityFaceAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaceAuthBinding)bind(component, view, R.layout.activity_face_auth);
  }
}
