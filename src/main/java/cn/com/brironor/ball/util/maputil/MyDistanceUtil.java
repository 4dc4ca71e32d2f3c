/*
 * Picks a camera centre and zoom level for points shown together on a map.
 */
package cn.com.brironor.ball.util.maputil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

/**
 * Camera helpers for a map showing several points.
 */
public class MyDistanceUtil {
    /**
     * Map scale (metres) of zoom levels 19 down to 3.
     */
    private static final int[] SCALES = {20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000,
            50000, 100000, 200000, 500000, 1000000, 2000000};

    /**
     * The centre of the points: mean latitude and mean longitude.
     */
    public static LatLng getlatLng(List<LatLng> latLngs) {
        // An empty list gives 0.0 / 0, so both coordinates come out NaN.
        double lat = 0, lng = 0;
        for (LatLng latLng : latLngs) {
            lat += latLng.latitude;
            lng += latLng.longitude;
        }
        return new LatLng(lat / latLngs.size(), lng / latLngs.size());
    }

    /**
     * The zoom level whose scale first covers the distance between a and b: 19 for 20 m or less,
     * down to 3 for the largest distances.
     */
    public static float getzoom(LatLng a, LatLng b) {
        // This is the straight-line distance in metres. For example, 800 m first fits 1000 at
        // index 5, which gives zoom 14. Anything past the last entry gets 3, the same as the last
        // entry.
        double distance = DistanceUtil.getDistance(a, b);
        for (int i = 0; i < SCALES.length; i++) {
            if (distance <= SCALES[i]) {
                return 19 - i;
            }
        }
        return 3;
    }
}
