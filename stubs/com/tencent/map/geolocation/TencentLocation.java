// Stand-in for the Tencent location SDK (TencentLocation), not served here with these members: one
// location fix, with the address parts the SDK resolves. Fixes are made by tests (or whatever sets
// the device position) and handed to TencentLocationManager.setTestLocation.
package com.tencent.map.geolocation;

public class TencentLocation {

    /** The error of a fix. */
    public static final int ERROR_OK = 0;
    /** The error when there is no fix. */
    public static final int ERROR_UNKNOWN = 404;

    private final double latitude;
    private final double longitude;
    private final long time;
    private float accuracy;
    private String nation = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNo = "";
    private String adCode = "";

    /**
     * A fix at this point, taken now, without address.
     */
    public TencentLocation(double latitude, double longitude) {
        this(latitude, longitude, System.currentTimeMillis());
    }

    private TencentLocation(double latitude, double longitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    /** The answer when there is no fix: zero coordinates, no address. */
    static TencentLocation none() {
        return new TencentLocation(0, 0, 0);
    }

    /**
     * Gives the fix its address parts.
     */
    public TencentLocation withAddress(String nation, String province, String city, String district,
                                       String street, String streetNo, String adCode) {
        this.nation = nation;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNo = streetNo;
        this.adCode = adCode;
        return this;
    }

    /**
     * Gives the fix its accuracy, in metres (0, as without: no estimate).
     */
    public TencentLocation withAccuracy(float accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        // Always 0 here, while the SDK reports the measured altitude.
        return 0;
    }

    /** Metres. */
    public float getAccuracy() {
        return accuracy;
    }

    /** Metres per second. */
    public float getSpeed() {
        // Always 0 here, as is the bearing below, while the SDK reports the measured speed and
        // bearing.
        return 0;
    }

    /** Degrees. */
    public float getBearing() {
        return 0;
    }

    public String getProvider() {
        // A set fix always says gps and the empty fix an empty string, while the SDK names the
        // provider that made the fix, such as network.
        return time == 0 ? "" : "gps";
    }

    public long getTime() {
        return time;
    }

    public String getNation() {
        return nation;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return adCode.length() >= 4 ? adCode.substring(0, 4) + "00" : "";
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public String getadCode() {
        return adCode;
    }

    /** The address parts joined. */
    public String getAddress() {
        return nation + province + city + district + street + streetNo;
    }
}
