// Stand-in for the AMap location SDK (a device; not usable here): one location fix, an Android Location
// (the map's location source takes it as one) with the error code and the address parts the SDK resolves.
// Fixes are made by tests (or whatever sets the device position) and handed to
// AMapLocationClient.setTestLocation.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** The error code when there is no fix: no Wi-Fi list, no cell and no GPS to locate by. */
    static final int ERROR_NO_FIX = 13;

    private int errorCode;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String cityCode = "";
    private String adCode = "";

    /**
     * A fix at this point, taken now, without address.
     */
    public AMapLocation(double latitude, double longitude) {
        super("test");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
    }

    /** The answer when there is no fix: zero coordinates, no address, error 13. */
    static AMapLocation none() {
        AMapLocation location = new AMapLocation(0, 0);
        location.setTime(0);
        location.errorCode = ERROR_NO_FIX;
        location.errorInfo = "no location fix";
        return location;
    }

    /**
     * Gives the fix its address parts.
     */
    public AMapLocation withAddress(String country, String province, String city, String district, String street,
                                    String streetNum, String cityCode, String adCode) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
        this.cityCode = cityCode;
        this.adCode = adCode;
        return this;
    }

    /** 0: a fix; else why there is none. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** How the fix was measured: 0, the stand-in's fixes are set, not measured. */
    public int getLocationType() {
        // The SDK reports which source each fix came from, such as GPS or network; here every fix
        // gives the same value.
        return 0;
    }

    /** The address parts joined. */
    public String getAddress() {
        // The SDK returns the address string its service resolved; here the stored parts are
        // joined with nothing between them, so a fix without an address gives an empty string.
        return country + province + city + district + street + streetNum;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    /** The city's phone area code. */
    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
