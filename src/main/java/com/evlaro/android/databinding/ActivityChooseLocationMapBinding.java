/*
 * Declares typed view references for the activity_choose_location_map layout and the static entry
 * points that create them. Each inflate overload ends in inflateInternal with that layout id, and
 * each bind overload ends in the inherited bind lookup. The two-argument forms only add
 * DataBindingUtil's default component. The view fields are set once, by the constructor, which a
 * subclass calls after it has located the views.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.evlaro.android.R;

public abstract class ActivityChooseLocationMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSure;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * shown passes 0.
   */
  protected ActivityChooseLocationMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView mMapView, RecyclerView recyclerview, TextView tvPosition,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMapView = mMapView;
    this.recyclerview = recyclerview;
    this.tvPosition = tvPosition;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityChooseLocationMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseLocationMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // view itself.
    return ViewDataBinding.<ActivityChooseLocationMapBinding>inflateInternal(inflater, R.layout.activity_choose_location_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseLocationMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached tree whose root layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityChooseLocationMapBinding>inflateInternal(inflater, R.layout.activity_choose_location_map, null, false, component);
  }

  public static ActivityChooseLocationMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseLocationMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this view is of another type.
    return (ActivityChooseLocationMapBinding)bind(component, view, R.layout.activity_choose_location_map);
  }
}
