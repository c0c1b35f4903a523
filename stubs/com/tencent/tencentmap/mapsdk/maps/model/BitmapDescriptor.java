// Stand-in for the Tencent map SDK (maps.model.BitmapDescriptor), not in the build: the image of a
// marker.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
