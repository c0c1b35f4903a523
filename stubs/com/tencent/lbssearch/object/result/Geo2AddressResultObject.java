// Stand-in for the Tencent map search service (lbssearch.object.result.Geo2AddressResultObject), not
// available here: the answer to a reverse-geocoding request.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {

    public ReverseAddressResult result;

    public static class ReverseAddressResult {

        public String address;
        /** Administrative area (nation, province, city, district); null when unknown. */
        public AdInfo ad_info;
        public List<Poi> pois;
    }

    public static class AdInfo {

        public String nation_code;
        public String province;
        public String city;
        public String district;
    }
}
