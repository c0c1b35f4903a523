/*
 * Reduces a recorded track for playback. thinPoints first merges points that are close in both
 * space and time. If more than 5000 points remain, uniformSample then keeps 5000 evenly spaced
 * ones, including the first and the last.
 */
package com.evlaro.android.sitepatrol.playback;

import com.evlaro.android.sitepatrol.storage.PatrolPointEntity;
import com.evlaro.android.sitepatrol.util.SitePatrolDistanceUtils;

import java.util.ArrayList;
import java.util.List;

public class SitePatrolPlaybackUtils {
    /**
     * A null list gives a new empty list. A list of zero or one element is returned as the same
     * object, even if that element is null. In longer lists, null elements are skipped.
     */
    public static List<PatrolPointEntity> thinPoints(List<PatrolPointEntity> points) {
        if (points == null || points.size() <= 1) {
            return points == null ? new ArrayList<>() : points;
        }
        List<PatrolPointEntity> out = new ArrayList<>();
        PatrolPointEntity last = null;
        for (PatrolPointEntity p : points) {
            if (p == null) {
                continue;
            }
            if (last == null) {
                out.add(p);
                last = p;
                continue;
            }
            long dt = Math.abs(p.timestamp - last.timestamp);
            float d = SitePatrolDistanceUtils.distanceMeters(last.lat, last.lng, p.lat, p.lng);
            // 与上一个新增点距离和时间都过近时，用新点替换列表末点；只有新增点才成为比较基准
            if (d < 5.0F && dt < 3000L) {
                out.set(out.size() - 1, p);
            } else {
                out.add(p);
                last = p;
            }
        }
        if (out.size() > 5000) {
            return uniformSample(out, 5000);
        }
        return out;
    }

    private static List<PatrolPointEntity> uniformSample(List<PatrolPointEntity> points, int target) {
        int n = points.size();
        if (n <= target) {
            return points;
        }
        List<PatrolPointEntity> out = new ArrayList<>(target);
        // The step spreads the picks across indices 0 to n-1. For example, with n=10001 and
        // target=5000, the step is 10000/4999 ≈ 2.0004, so i=0 picks index 0 and i=4999 picks
        // index 10000. Math.min keeps rounding from going past the end.
        double step = (n - 1) / (double) (target - 1);
        for (int i = 0; i < target; i++) {
            int idx = Math.min(n - 1, (int) Math.round(i * step));
            out.add(points.get(idx));
        }
        return out;
    }
}
