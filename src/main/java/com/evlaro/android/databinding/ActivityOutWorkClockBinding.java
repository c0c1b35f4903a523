/*
 * Exposes the views of the activity_out_work_clock layout as non-null fields, among them two map
 * views of different library types, a CircleImageView, an EditText and a RecyclerView. The inflate
 * overloads route to ViewDataBinding.inflateInternal with that layout id, and bind wraps an
 * inflated root. Overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass finds the views and passes them to the protected constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityOutWorkClockBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CircleImageView ivPhoto;

  /**
   * Two MapView fields of different types sit side by side, com.amap.api.maps2d.MapView here and
   * the com.tencent one below, each filled from its own view id.
   */
  @NonNull
  public final com.amap.api.maps2d.MapView mMapView;

  @NonNull
  public final com.tencent.tencentmap.mapsdk.maps.MapView mMapViewTencent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSureClock;

  /**
   * Views come in field order, already cast; _localFieldCount goes to the base class as the number
   * of observed fields.
   */
  protected ActivityOutWorkClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReason, ImageView ivCancel, CircleImageView ivPhoto,
      com.amap.api.maps2d.MapView mMapView,
      com.tencent.tencentmap.mapsdk.maps.MapView mMapViewTencent, RecyclerView recyclerview,
      TextView tvPosition, TextView tvSureClock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.ivCancel = ivCancel;
    this.ivPhoto = ivPhoto;
    this.mMapView = mMapView;
    this.mMapViewTencent = mMapViewTencent;
    this.recyclerview = recyclerview;
    this.tvPosition = tvPosition;
    this.tvSureClock = tvSureClock;
  }

  /**
   * root may be null; attachToRoot decides whether the new tree becomes its child or only uses its
   * layout parameters.
   */
  @NonNull
  public static ActivityOutWorkClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOutWorkClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOutWorkClockBinding>inflateInternal(inflater, R.layout.activity_out_work_clock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutWorkClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOutWorkClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityOutWorkClockBinding>inflateInternal(inflater, R.layout.activity_out_work_clock, null, false, component);
  }

  public static ActivityOutWorkClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutWorkClockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOutWorkClockBinding)bind(component, view, R.layout.activity_out_work_clock);
  }
}
