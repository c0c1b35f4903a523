/*
 * Gives typed access to a Tencent map view and a search text view in the
 * activity_map_location_choose layout. The inflate overloads create a new tree and the bind
 * overloads wrap an existing one, both through ViewDataBinding with that layout resource.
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

import com.evlaro.android.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivityMapLocationChooseBinding extends ViewDataBinding {
  /**
   * A Tencent Map SDK MapView. The binding only stores the reference and makes no calls on the
   * map.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final TextView tvSearch;

  protected ActivityMapLocationChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView mMapView, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMapView = mMapView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityMapLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which is null unless one was registered, and
    // keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapLocationChooseBinding>inflateInternal(inflater, R.layout.activity_map_location_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view is returned unattached.
    return ViewDataBinding.<ActivityMapLocationChooseBinding>inflateInternal(inflater, R.layout.activity_map_location_choose, null, false, component);
  }

  public static ActivityMapLocationChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapLocationChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout's tree; the cast narrows the general binding from
    // the base method.
    return (ActivityMapLocationChooseBinding)bind(component, view, R.layout.activity_map_location_choose);
  }
}
