// Stand-in for the Tencent map SDK (maps.model.Circle), not in the build: a circle on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * No members here; the SDK's Circle can be changed and removed.
 */
public class Circle {
}
