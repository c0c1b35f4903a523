// Stand-in for the Tencent map search service (lbssearch.object.param.Geo2AddressParam), not
// available here: a reverse-geocoding request for a point, optionally with nearby places.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {

    private final LatLng location;
    private boolean poi;
    private PoiOptions poiOptions = new PoiOptions();

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    /** Whether nearby places are wanted too. */
    public Geo2AddressParam getPoi(boolean getPoi) {
        poi = getPoi;
        return this;
    }

    public boolean isPoi() {
        return poi;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions;
        return this;
    }

    public PoiOptions getPoiOptions() {
        return poiOptions;
    }

    /**
     * Which nearby places: within a radius (m), a page of them, by a ranking policy.
     */
    public static class PoiOptions {

        private int radius = 1000;
        private int pageSize = 10;

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public int getRadius() {
            return radius;
        }

        public PoiOptions setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public int getPageSize() {
            return pageSize;
        }

        public PoiOptions setPageIndex(int pageIndex) {
            // The page index is dropped, so the nearby places are always the first page, while the
            // real service returns the page asked for.
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            // The policy is dropped, and the nearby places are always ranked nearest first.
            return this;
        }
    }
}
