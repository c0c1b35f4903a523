/*
 * Exposes the single map view of the activity_show_location layout as a final field. Its type is
 * the AMap 2D SDK MapView, not the Tencent MapView used by the playback binding, so the view class
 * in the layout and this import must change together. Every inflate and bind method ends in
 * ViewDataBinding with the same layout id.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps2d.MapView;
import com.evlaro.android.R;

@SuppressWarnings("unused")
public abstract class ActivityShowLocationBinding extends ViewDataBinding {
  @NonNull
  public final MapView mMapView;

  /**
   * The subclass passes the view found in the inflated tree, and the reference stays fixed for the
   * life of this binding.
   */
  protected ActivityShowLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mMapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMapView = mMapView;
  }

  @NonNull
  public static ActivityShowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowLocationBinding>inflateInternal(inflater, R.layout.activity_show_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached for the caller
    // to install.
    return ViewDataBinding.<ActivityShowLocationBinding>inflateInternal(inflater, R.layout.activity_show_location, null, false, component);
  }

  public static ActivityShowLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a root that already exists by its layout id, then casts it to this
    // type.
    return (ActivityShowLocationBinding)bind(component, view, R.layout.activity_show_location);
  }
}
