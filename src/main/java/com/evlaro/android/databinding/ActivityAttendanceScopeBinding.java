/*
 * Typed handle for the activity_attendance_scope layout, exposing two LinearLayouts, a map SDK
 * MapView and a TextView. The inflate overloads build the tree and the bind overloads wrap one
 * that exists. All of them go through ViewDataBinding, which returns the generated subclass that
 * fills these fields in the protected constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivityAttendanceScopeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOfficeSites;

  @NonNull
  public final LinearLayout llOfficeWifi;

  /**
   * MapView from the Tencent map SDK. The binding only holds the reference and makes no calls on
   * it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvMyLocation;

  /**
   * Parameters follow alphabetical field order, and each is stored unchanged.
   */
  protected ActivityAttendanceScopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOfficeSites, LinearLayout llOfficeWifi, MapView mapView,
      TextView tvMyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOfficeSites = llOfficeSites;
    this.llOfficeWifi = llOfficeWifi;
    this.mapView = mapView;
    this.tvMyLocation = tvMyLocation;
  }

  @NonNull
  public static ActivityAttendanceScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttendanceScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the generated binding that is cast to this type.
    return ViewDataBinding.<ActivityAttendanceScopeBinding>inflateInternal(inflater, R.layout.activity_attendance_scope, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendanceScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttendanceScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceScopeBinding>inflateInternal(inflater, R.layout.activity_attendance_scope, null, false, component);
  }

  public static ActivityAttendanceScopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceScopeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result for this layout id, so the view should be the root of an
    // activity_attendance_scope tree.
    return (ActivityAttendanceScopeBinding)bind(component, view, R.layout.activity_attendance_scope);
  }
}
