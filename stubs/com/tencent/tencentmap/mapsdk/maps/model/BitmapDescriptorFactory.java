// Stand-in for the Tencent map SDK (maps.model.BitmapDescriptorFactory), not in the build.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptorFactory {

    /**
     * The resource id is ignored and no image is loaded, unlike the SDK, which makes the marker
     * image from that resource.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
