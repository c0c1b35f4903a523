// Stand-in for the Tencent map search service (lbssearch.TencentSearch), not available here: the
// service is the map maker's web service, which cannot be reached. The stand-in answers only what
// it knows: a reverse-geocoded address is the point's coordinates, with no administrative area; the
// nearby places are those of the places set with setTestPlaces (by a test; none by default) within
// the asked radius, nearest first; a keyword search finds those of them whose name or address holds
// the keyword (the places carry no city, so the region is not looked at). Answers come later, on the
// main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class TencentSearch {

    private static final int HTTP_OK = 200;

    private static final List<Poi> sPlaces = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /**
     * Sets the places the service knows (null: none).
     */
    public static synchronized void setTestPlaces(List<Poi> places) {
        sPlaces.clear();
        if (places != null) {
            sPlaces.addAll(places);
        }
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        LatLng location = param.getLocation();
        Geo2AddressResultObject object = new Geo2AddressResultObject();
        object.result = new Geo2AddressResultObject.ReverseAddressResult();
        object.result.address = String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
        object.result.pois = param.isPoi() ? near(location, param.getPoiOptions()) : new ArrayList<>();
        // The listener always gets onSuccess with 200 and never onFailure, unlike the real
        // service, which reports failed requests such as a lost network through onFailure.
        handler.post(() -> listener.onSuccess(HTTP_OK, object));
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        SearchResultObject object = new SearchResultObject();
        object.data = new ArrayList<>();
        List<Poi> found = named(param.getKeyword());
        int from = param.getPageIndex() * param.getPageSize();
        for (int i = from; i < found.size() && i < from + param.getPageSize(); i++) {
            SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
            data.title = found.get(i).title;
            data.address = found.get(i).address;
            data.latLng = found.get(i).latLng;
            object.data.add(data);
        }
        handler.post(() -> listener.onSuccess(HTTP_OK, object));
    }

    private static synchronized List<Poi> named(String keyword) {
        List<Poi> out = new ArrayList<>();
        for (Poi poi : sPlaces) {
            if (contains(poi.title, keyword) || contains(poi.address, keyword)) {
                out.add(poi);
            }
        }
        return out;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && keyword != null && text.contains(keyword);
    }

    private static synchronized List<Poi> near(LatLng point, Geo2AddressParam.PoiOptions options) {
        List<Poi> out = new ArrayList<>();
        for (Poi poi : sPlaces) {
            if (metres(point, poi.latLng) <= options.getRadius()) {
                out.add(poi);
            }
        }
        out.sort(Comparator.comparingDouble(poi -> metres(point, poi.latLng)));
        return out.size() > options.getPageSize() ? new ArrayList<>(out.subList(0, options.getPageSize())) : out;
    }

    /** Great-circle distance. */
    private static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
