/*
 * Gives typed access to four views of the activity_work_circle_location_choose layout: a CardView,
 * a 2D MapView from the com.amap.api.maps2d package, a RecyclerView and a TextView. Instances are
 * produced either by inflating that layout with a static inflate method or by binding a view
 * already inflated from it. In both cases ViewDataBinding builds the concrete subclass. Overloads
 * without a component use DataBindingUtil's default one.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.evlaro.android.R;

public abstract class ActivityWorkCircleLocationChooseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAddressFalse;

  @NonNull
  public final MapView mMapView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvPosition;

  /**
   * Views are passed in alphabetical order of field name (cvAddressFalse, mMapView, recyclerview,
   * tvPosition) and must be supplied in exactly that order.
   */
  protected ActivityWorkCircleLocationChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvAddressFalse, MapView mMapView, RecyclerView recyclerview,
      TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAddressFalse = cvAddressFalse;
    this.mMapView = mMapView;
    this.recyclerview = recyclerview;
    this.tvPosition = tvPosition;
  }

  @NonNull
  public static ActivityWorkCircleLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkCircleLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is not added to root, and root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityWorkCircleLocationChooseBinding>inflateInternal(inflater, R.layout.activity_work_circle_location_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkCircleLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkCircleLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkCircleLocationChooseBinding>inflateInternal(inflater, R.layout.activity_work_circle_location_choose, null, false, component);
  }

  public static ActivityWorkCircleLocationChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkCircleLocationChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to existing views rather than inflating. The layout id selects the binding the base
    // class creates, and the cast returns it as this type.
    return (ActivityWorkCircleLocationChooseBinding)bind(component, view, R.layout.activity_work_circle_location_choose);
  }
}
