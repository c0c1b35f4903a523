/*
 * Turns the fence list of a remote project response into fence objects: type 1 items become
 * polygons from a JSON point string in setting, and type 2 items become circles from string
 * latitude and longitude plus a radius. Each item is parsed in its own try, so a malformed item is
 * skipped without losing the others. Items of any other type are ignored, and each item's project
 * id is carried over.
 */
package com.evlaro.android.sitepatrol.fence;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaro.android.sitepatrol.model.RemoteProjectInfoBean;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SitePatrolFenceParser {

    private final Gson gson = new Gson();

    /**
     * Returns an empty list for a null response or fence list, never null.
     */
    public List<SitePatrolFence> parse(RemoteProjectInfoBean projectInfo) {
        if (projectInfo == null || projectInfo.getScreenApplyprojectFenceList() == null) {
            return Collections.emptyList();
        }

        List<SitePatrolFence> fences = new ArrayList<>();
        Type pointListType = new TypeToken<List<SitePatrolFencePoint>>() {}.getType();
        for (RemoteProjectInfoBean.FenceItem item : projectInfo.getScreenApplyprojectFenceList()) {
            if (item == null) {
                continue;
            }
            if (item.getType() == 1) {
                try {
                    List<SitePatrolFencePoint> settingPoints = gson.fromJson(item.getSetting(), pointListType);
                    if (settingPoints == null || settingPoints.size() < 3) {
                        continue;
                    }
                    List<LatLng> points = new ArrayList<>();
                    for (SitePatrolFencePoint settingPoint : settingPoints) {
                        // A zero latitude or longitude is treated as unset and only that point is
                        // dropped; for example, (0.0, 114.2) is skipped.
                        if (settingPoint.getLat() == 0.0d || settingPoint.getLng() == 0.0d) {
                            continue;
                        }
                        points.add(new LatLng(settingPoint.getLat(), settingPoint.getLng()));
                    }
                    // The count is checked again after zero points are dropped: four points with
                    // one at zero still give a triangle, but three with one at zero leave too few.
                    if (points.size() < 3) {
                        continue;
                    }
                    fences.add(new SitePatrolFencePolygon(item.getId(), item.getProjectId(), points));
                } catch (Exception ignored) {
                }
            } else if (item.getType() == 2) {
                try {
                    // Coordinates arrive as strings; a null or non-numeric value throws here, and
                    // the catch skips the item.
                    double latitude = Double.parseDouble(item.getLatitudes());
                    double longitude = Double.parseDouble(item.getLongitudes());
                    // Zero coordinates or a non-positive radius make the circle unusable, so it is
                    // not added.
                    if (latitude == 0.0d || longitude == 0.0d || item.getRadius() <= 0f) {
                        continue;
                    }
                    fences.add(new SitePatrolCircleFence(item.getId(), item.getProjectId(),
                            new LatLng(latitude, longitude), item.getRadius()));
                } catch (Exception ignored) {
                }
            }
        }
        return fences;
    }
}
