/*
 * A longitude and latitude pair with public fields, so the getters and direct field access read
 * the same values.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class LngLat {
    public double longitude;
    public double latitude;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
