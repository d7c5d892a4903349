/*
 * Converts a geofence list response into domain geofences by delegating each element to the
 * injected geofence transformer, keeping the response's order.
 */
package melvalin.android.transform;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.model.domain.IGeofence;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the geofence transformer to every element of the list response; a missing array gives
 * an empty list.
 */
public class GeofenceListTransformer implements ITransformer<GeofenceListJson, List<IGeofence>> {
    private final ITransformer<GeofenceJson, IGeofence> mGeofenceTransformer;

    public GeofenceListTransformer(ITransformer<GeofenceJson, IGeofence> geofenceTransformer) {
        mGeofenceTransformer = geofenceTransformer;
    }

    @Override
    public List<IGeofence> apply(GeofenceListJson json) throws Exception {
        List<IGeofence> geofences = new ArrayList<>();
        // A null data array is checked here rather than passed on; any exception from the element
        // transformer stops the loop and propagates, so no partial list is returned.
        if (json.getData() != null) {
            for (GeofenceJson geofenceJson : json.getData()) {
                geofences.add(mGeofenceTransformer.apply(geofenceJson));
            }
        }
        return geofences;
    }
}
