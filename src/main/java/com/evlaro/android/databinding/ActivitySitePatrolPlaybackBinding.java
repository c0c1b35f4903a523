/*
 * Binds the activity_site_patrol_playback layout, exposing a button, a Tencent map SDK MapView, a
 * SeekBar and two text views as final fields. The map type differs from the AMap MapView in the
 * show-location binding, so the two map screens can't share map-handling code through these
 * fields. Creation runs through the static inflate or bind methods, which all end in
 * ViewDataBinding with R.layout.activity_site_patrol_playback.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

@SuppressWarnings("unused")
public abstract class ActivitySitePatrolPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlayPause;

  /**
   * Typed as the Tencent MapView; if the layout declares another map class, the subclass's cast
   * fails.
   */
  @NonNull
  public final MapView mapView;

  /**
   * This class sets no range or change listener on the SeekBar.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the five views in the order the subclass passes them: alphabetical by field name.
   */
  protected ActivitySitePatrolPlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPlayPause, MapView mapView, SeekBar sbProgress,
      TextView tvSpeed, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayPause = btnPlayPause;
    this.mapView = mapView;
    this.sbProgress = sbProgress;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivitySitePatrolPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and inflates with the given parent; attachToRoot decides whether the
    // tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySitePatrolPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySitePatrolPlaybackBinding>inflateInternal(inflater, R.layout.activity_site_patrol_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySitePatrolPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySitePatrolPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySitePatrolPlaybackBinding>inflateInternal(inflater, R.layout.activity_site_patrol_playback, null, false, component);
  }

  public static ActivitySitePatrolPlaybackBinding bind(@NonNull View view) {
    // Binds to a root already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySitePatrolPlaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySitePatrolPlaybackBinding)bind(component, view, R.layout.activity_site_patrol_playback);
  }
}
