// Stand-in for the Tencent map SDK (maps.TencentMap), not in the build: map drawing is a renderer
// the stand-in does not have. The map keeps in memory its markers and lines (areas and circles are
// only handed back), where it looks, and its my-location source, which it activates while the
// my-location layer is on; moving the camera tells the camera listener, on the main thread. A
// marker's info window is a plain title bubble in the map view; tapping it tells the info-window
// listener.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /** Beijing at zoom 10 until moved. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908823, 116.397470), 10, 0, 0);
    private OnCameraChangeListener onCameraChangeListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    /** The my-location layer: it draws the positions it gets; nothing is drawn here. */
    private static final LocationSource.OnLocationChangedListener MY_LOCATION_LAYER = location -> {
    };

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, mapView.getWidth(), mapView.getHeight());
        CameraPosition moved = cameraPosition;
        OnCameraChangeListener listener = onCameraChangeListener;
        if (listener != null) {
            handler.post(() -> {
                listener.onCameraChange(moved);
                listener.onCameraChangeFinished(moved);
            });
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options, this::showInfoWindow);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map (a copy: removing one while going through it is fine). */
    public List<Marker> getScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon();
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle();
    }

    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** Taps on the info window (the title bubble the map view shows for the last marker that asked for it). */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    private void showInfoWindow(Marker marker) {
        mapView.showInfoWindow(marker.getTitle(), v -> {
            if (!markers.contains(marker)) {
                mapView.hideInfoWindow();
            } else if (onInfoWindowClickListener != null) {
                onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
    }

    /** 3D buildings; nothing is drawn here, so no effect. */
    public void setBuilding3dEffectEnable(boolean enable) {
    }

    /**
     * The source that feeds the my-location layer; it is activated while the layer is on.
     */
    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (locationSource != null && myLocationEnabled) {
            locationSource.activate(MY_LOCATION_LAYER);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(MY_LOCATION_LAYER);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {

        void onInfoWindowClick(Marker marker);

        void onInfoWindowClickLocation(int width, int height, int x, int y);
    }
}
