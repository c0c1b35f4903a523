/*
 * Reads polygon fences from the bundled asset sitePatrolFences.json, a JSON array of config
 * objects whose setting field is itself a JSON string of points. Each setting is decoded in a
 * second Gson pass, and configs with no setting or fewer than three points are dropped. Any
 * exception, such as a missing asset or malformed JSON, makes the whole call return an empty list.
 */
package com.evlaro.android.sitepatrol.fence;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SitePatrolFenceLoader {

    /**
     * Returns an empty list for a null context; polygons built here carry no project id.
     */
    public static List<SitePatrolFencePolygon> loadFromAssets(Context context) {
        if (context == null) {
            return Collections.emptyList();
        }
        try {
            InputStream inputStream = context.getAssets().open("sitePatrolFences.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            String line;
            // Lines are joined with no separator, which keeps the JSON valid because raw newlines
            // can only appear as whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            Type configListType = new TypeToken<List<SitePatrolFenceConfig>>() {}.getType();
            List<SitePatrolFenceConfig> configs = new Gson().fromJson(builder.toString(), configListType);
            if (configs == null || configs.isEmpty()) {
                return Collections.emptyList();
            }

            List<SitePatrolFencePolygon> fences = new ArrayList<>();
            Type pointListType = new TypeToken<List<SitePatrolFencePoint>>() {}.getType();
            Gson gson = new Gson();
            for (SitePatrolFenceConfig config : configs) {
                if (config == null || config.getSetting() == null) {
                    continue;
                }
                // The setting text is decoded into a point list; a parse error here reaches the
                // outer catch, so the result is an empty list rather than the fences read so far.
                List<SitePatrolFencePoint> settingPoints = gson.fromJson(config.getSetting(), pointListType);
                // Fewer than three points cannot enclose an area; unlike the remote parser, points
                // at 0.0 are kept here.
                if (settingPoints == null || settingPoints.size() < 3) {
                    continue;
                }
                List<LatLng> points = new ArrayList<>();
                for (SitePatrolFencePoint settingPoint : settingPoints) {
                    points.add(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(settingPoint.getLat(), settingPoint.getLng()));
                }
                // This uses the constructor taking an int id, which leaves the project id null.
                fences.add(new SitePatrolFencePolygon(config.getId(), points));
            }
            return fences;
        } catch (Exception ignored) {
            return Collections.emptyList();
        }
    }
}
