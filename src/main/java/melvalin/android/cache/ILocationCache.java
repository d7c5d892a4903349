package melvalin.android.cache;

import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IGeopoint;

import com.google.common.base.Optional;

import java.util.List;

/**
 * Cache of the nearby geofences and of the device's personal location.
 */
public interface ILocationCache {
    /**
     * Absent rather than null when nothing has been stored.
     */
    Optional<List<IGeofence>> read();

    Optional<IGeopoint> readPersonal();

    void write(List<IGeofence> locations);

    /**
     * Stored as raw coordinates; readPersonal gives them back as a point.
     */
    void writePersonal(double latitude, double longitude);

    void clear();
}
