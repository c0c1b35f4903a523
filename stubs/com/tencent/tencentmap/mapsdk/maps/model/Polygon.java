// Stand-in for the Tencent map SDK (maps.model.Polygon), not in the build: an area on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * No members here; the SDK's Polygon can be changed and removed.
 */
public class Polygon {
}
