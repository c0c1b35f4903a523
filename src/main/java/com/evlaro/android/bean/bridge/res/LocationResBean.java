/*
 * Response data holding a latitude and longitude pair as doubles, with Lombok accessors.
 */
package com.evlaro.android.bean.bridge.res;

import lombok.Data;

@Data
public class LocationResBean {
    private double latitude;
    private double longitude;
}
