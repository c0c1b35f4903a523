// Stand-in for the Tencent map search service (lbssearch.httpresponse.Poi), not available here: a
// place of interest.
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {

    public String title;
    public String address;
    public LatLng latLng;
}
