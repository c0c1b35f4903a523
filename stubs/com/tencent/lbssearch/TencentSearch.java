// Stand-in for the Tencent map search service (lbssearch.TencentSearch), not available here: the
// service is the map maker's web service, which cannot be reached. The stand-in answers only what
// it knows: a reverse-geocoded address is the point's coordinates, with no administrative area and
// no nearby places; a keyword search finds no places. Answers come later, on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

public class TencentSearch {

    private static final int HTTP_OK = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        LatLng location = param.getLocation();
        Geo2AddressResultObject object = new Geo2AddressResultObject();
        object.result = new Geo2AddressResultObject.ReverseAddressResult();
        object.result.address = String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
        object.result.pois = new ArrayList<>();
        handler.post(() -> listener.onSuccess(HTTP_OK, object));
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        SearchResultObject object = new SearchResultObject();
        object.data = new ArrayList<>();
        handler.post(() -> listener.onSuccess(HTTP_OK, object));
    }
}
