/*
 * Exposes the FrameLayout flContent and the ImageView ivAddCircle of the activity_work_circle
 * layout. A caller either inflates that layout through one of the static inflate overloads or
 * binds a view already inflated from it. ViewDataBinding creates the concrete subclass in both
 * cases. Overloads that lack a component fill in DataBindingUtil's default one.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityWorkCircleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAddCircle;

  protected ActivityWorkCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivAddCircle) {
    // The base class receives the root and the local field count before the two child views are
    // stored in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivAddCircle = ivAddCircle;
  }

  @NonNull
  public static ActivityWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false leaves it unattached, with root only
    // supplying layout parameters.
    return ViewDataBinding.<ActivityWorkCircleBinding>inflateInternal(inflater, R.layout.activity_work_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkCircleBinding>inflateInternal(inflater, R.layout.activity_work_circle, null, false, component);
  }

  public static ActivityWorkCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view instead of inflating one; the cast returns it as
    // this type.
    return (ActivityWorkCircleBinding)bind(component, view, R.layout.activity_work_circle);
  }
}
