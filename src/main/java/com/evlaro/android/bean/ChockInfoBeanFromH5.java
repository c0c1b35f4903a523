/*
 * Holds lists of Wi-Fi entries and GPS sites, each element a nested DTO with Lombok-generated
 * accessors and equality.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

@Data
public class ChockInfoBeanFromH5 {

    private List<WifilistDTO> wifilist;

    private List<GpsListDTO> gpsList;

    @Data
    public static class WifilistDTO {
        private String id;
        private String wifiName;
        private String wifiMacAddr;
    }

    @Data
    public static class GpsListDTO {
        private String id;
        private String siteName;
        private String siteMark;
        /**
         * Every GPS value, coordinates included, is kept as a String, so callers parse before
         * numeric use.
         */
        private String effectiveNum;
        private String longitudeNum;
        private String latitudeNum;
    }
}
