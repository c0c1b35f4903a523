/*
 * Carries chosen GPS and Wi-Fi ids and names plus coordinates, all as package-private strings.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class ChockInfoBeanToH5 {

    String returnGpsId;
    String returnGpsName;
    String returnWifiId;
    String returnWifiName;
    String latitude;
    String longitude;
}
