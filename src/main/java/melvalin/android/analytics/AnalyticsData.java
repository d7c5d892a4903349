package melvalin.android.analytics;

import android.support.annotation.Nullable;

import melvalin.android.model.domain.IGeofence;

import java.util.Map;

/**
 * Property sets shared by analytics events.
 */
public final class AnalyticsData {

    /**
     * No instances; only static helpers.
     */
    private AnalyticsData() {
    }

    /**
     * Adds the geofence's id, name and ownership when there is a geofence; returns the same map.
     */
    public static Map<String, Object> addGeofenceProperties(Map<String, Object> map,
                                                            @Nullable IGeofence geofence) {
        // A null geofence leaves the map unchanged, so callers can chain this call without
        // checking first.
        if (geofence != null) {
            map.put("geofence_id", geofence.getId());
            map.put("geofence_name", geofence.getName());
            map.put("geofence_ownership", geofence.getOwnership().getApiValue());
        }
        return map;
    }
}
