// Stand-in for the Tencent map search service (lbssearch.object.param.Geo2AddressParam), not
// available here: a reverse-geocoding request for a point, optionally with nearby places.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {

    private final LatLng location;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    /** Whether nearby places are wanted too. */
    public Geo2AddressParam getPoi(boolean getPoi) {
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        return this;
    }

    /**
     * Which nearby places: within a radius (m), a page of them, by a ranking policy.
     */
    public static class PoiOptions {

        public PoiOptions setRadius(int radius) {
            return this;
        }

        public PoiOptions setPageSize(int pageSize) {
            return this;
        }

        public PoiOptions setPageIndex(int pageIndex) {
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            return this;
        }
    }
}
