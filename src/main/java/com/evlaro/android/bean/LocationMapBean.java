/*
 * A serializable point with a latitude, a longitude and an address string, which can be built
 * empty or with all three values.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes its parameters in field order: lat, lon, address.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LocationMapBean implements Serializable {
    private double lat;
    private double lon;
    private String address;


    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }
}
