/*
 * Stores a list of geofences and one personal latitude/longitude pair in a single private
 * SharedPreferences file. Geofences are written as a Gson JSON array of WritableGeofence and read
 * back as that concrete type; the personal point is kept as two decimal strings. Reads return a
 * Guava Optional that is absent whenever nothing usable is stored. Clearing wipes the whole file,
 * so the list and the personal point go together.
 */
package melvalin.android.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IGeopoint;
import melvalin.android.model.domain.WritableGeofence;
import melvalin.android.model.domain.WritableGeopoint;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * shared preference caching
 *
 */
public class SharedPrefLocationCache implements ILocationCache {

    /**
     * The preferences file is named after this class's canonical name, so renaming or moving the
     * class starts from an empty cache.
     */
    private static final String SHARED_PREF_KEY = SharedPrefLocationCache.class.getCanonicalName();
    private static final String KEY_LOCATIONS = "location";
    private static final String KEY_PERSONAL_LOCATION_LAT = "location_lat";
    private static final String KEY_PERSONAL_LOCATION_LON = "location_lon";
    
    private Context mContext;
    private Gson mGson;

    public SharedPrefLocationCache(Context context, Gson gson) {
        mContext = context;
        mGson = gson;
    }

    @Override
    public Optional<List<IGeofence>> read() {
        Optional<List<IGeofence>> optional;
        final SharedPreferences prefs = prefs(mContext);

        if (!prefs.contains(KEY_LOCATIONS)) {
            optional = Optional.absent();
        } else {
            final String serializedLocations = prefs.getString(KEY_LOCATIONS, null);
            try {
                // Gson needs a concrete class to build, so the JSON is read as an ArrayList of
                // WritableGeofence, the same type write produces; type erasure lets that list be
                // held as List<IGeofence>.
                List<IGeofence> geofences = mGson.fromJson(serializedLocations,
                        new TypeToken<ArrayList<WritableGeofence>>() {
                        }.getType());
                optional = Optional.fromNullable(geofences);

            } catch (JsonParseException e) {
                // Unreadable JSON wipes the whole file, which also drops the stored personal
                // point, so the next read finds no key and returns absent without parsing again.
                clear();
                optional = Optional.absent();
            }
        }
        return optional;
    }

    @Override
    public Optional<IGeopoint> readPersonal() {
        Optional<IGeopoint> optional;
        final SharedPreferences prefs = prefs(mContext);

        // Both keys must exist; a file holding only one of them yields absent.
        if (!prefs.contains(KEY_PERSONAL_LOCATION_LAT) || 
                !prefs.contains(KEY_PERSONAL_LOCATION_LON)) {
            optional = Optional.absent();
        } else {
            final String lat = prefs.getString(KEY_PERSONAL_LOCATION_LAT, null);
            final String lon = prefs.getString(KEY_PERSONAL_LOCATION_LON, null);
            try {
                IGeopoint geopoint = new WritableGeopoint(Double.parseDouble(lat), Double.parseDouble(lon));
                optional = Optional.fromNullable(geopoint);
            } catch (JsonParseException e) {
                optional = Optional.absent();
            }
                                     
        }
        return optional;
    }

    @Override
    public void write(List<IGeofence> locations) {
        if (locations == null) {
            // Passing null clears everything, the personal point included, not just the list.
            clear();
        } else {
            List<WritableGeofence> writableList = new ArrayList<WritableGeofence>();
            for (IGeofence geofence : locations) {
                // Each geofence is copied into a WritableGeofence so the stored JSON has the
                // concrete shape that read expects.
                writableList.add(WritableGeofence.fromIGeofence(geofence));
            }
            String serialized = mGson.toJson(writableList, new TypeToken<ArrayList<WritableGeofence>>() {}.getType());
            prefs(mContext).edit().putString(KEY_LOCATIONS, serialized).apply();
        }
    }
    
    @Override
    public void writePersonal(double latitude, double longitude) {
        // A zero in either coordinate skips the write and keeps any earlier point; for example,
        // (0.0, 12.5) leaves the stored pair unchanged.
        if (latitude == 0.0 || longitude == 0.0)
            return;
        
    	// String.valueOf(45.5) stores "45.5", and Double.parseDouble in readPersonal turns that
    	// back into the same double.
    	prefs(mContext).edit()
    	    .putString(KEY_PERSONAL_LOCATION_LAT, String.valueOf(latitude))
    		.putString(KEY_PERSONAL_LOCATION_LON, String.valueOf(longitude))
        .apply();       
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    @Override
    public void clear() {
        // commit writes the cleared preferences synchronously
        prefs(mContext).edit().clear().commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }
}
