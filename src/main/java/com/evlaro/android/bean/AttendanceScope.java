/*
 * Holds a list of Wi-Fi strings and a list of GPS entries, with Lombok-generated accessors.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AttendanceScope implements Serializable{

    private List<String> wifilist;
    private List<GpsListDTO> gpsList;

    @Data
    public static class GpsListDTO implements Serializable {
        /**
         * Coordinates are strings; parse before numeric use.
         */
        private String longitudeNum;
        private String latitudeNum;
        private String effectiveNum;
        private String siteMask;
    }
}
