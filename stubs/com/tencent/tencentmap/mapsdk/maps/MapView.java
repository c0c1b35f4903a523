// Stand-in for the Tencent map SDK (maps.MapView), not in the build: map drawing is a renderer the
// stand-in does not have, so the view is a plain FrameLayout that holds its TencentMap and shows
// only a marker's info window, as a title bubble in its middle.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView infoWindow;

    public TencentMap getMap() {
        return map;
    }

    void showInfoWindow(String title, OnClickListener onClick) {
        if (infoWindow == null) {
            infoWindow = new TextView(getContext());
            infoWindow.setBackgroundColor(Color.WHITE);
            infoWindow.setTextColor(Color.BLACK);
            infoWindow.setPadding(24, 16, 24, 16);
            addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        infoWindow.setText(title);
        infoWindow.setOnClickListener(onClick);
        infoWindow.setVisibility(VISIBLE);
    }

    void hideInfoWindow() {
        if (infoWindow != null) {
            infoWindow.setVisibility(GONE);
        }
    }

    /**
     * These lifecycle calls do nothing here, while the SDK's MapView needs them to run and release
     * its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
