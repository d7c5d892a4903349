/*
 * Exercises the component's location cache. A geofence list and a personal coordinate written
 * through it read back equal; an empty or corrupt store reads as absent; and a personal coordinate
 * with a zero latitude or longitude is not kept. The corrupt case writes directly to the
 * SharedPreferences file and key that the cache reads.
 */
package melvalin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import melvalin.android.cache.ILocationCache;
import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IGeopoint;
import melvalin.android.model.domain.WritableGeofence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationCacheTest {

    private static ILocationCache cache() {
        return MelvalinApplication.component(RuntimeEnvironment.getApplication()).locationCache();
    }

    @Test
    public void geofencesAndPersonalLocationReadBack() {
        IGeofence geofence = Geofence.builder().id("loc-102").name("Harbor Point")
                .center(Geopoint.builder().latitude(44.5).longitude(-68.25).build())
                .ownership(GeofenceOwner.COMPETITOR).primaryEmail("a@b.c").altEmail1("1").altEmail2("2")
                .altEmail3("3").altEmail4("4").addressLine1("1 Main").addressLine2("").city("Bangor")
                .state("ME").postalCode("04401").build();
        cache().write(Collections.singletonList(geofence));
        cache().writePersonal(44.75, -68.5);

        List<IGeofence> read = cache().read().get();
        assertEquals(1, read.size());
        // Both sides are compared as Geofence values, so the cached item is converted through
        // WritableGeofence back to a Geofence before equals runs.
        assertEquals(geofence, WritableGeofence.fromIGeofence(read.get(0)).toGeofence());
        IGeopoint personal = cache().readPersonal().get();
        assertEquals(44.75, personal.latitude(), 0);
        assertEquals(-68.5, personal.longitude(), 0);
    }

    @Test
    public void nothingCachedOrUnreadableReadsAbsent() {
        assertFalse(cache().read().isPresent());
        assertFalse(cache().readPersonal().isPresent());

        // Writes unparseable text under the preferences name and key the cache uses. Reading must
        // then report absent and also remove the key.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
                "melvalin.android.cache.SharedPrefLocationCache", Context.MODE_PRIVATE);
        prefs.edit().putString("location", "{not json").commit();
        assertFalse(cache().read().isPresent());
        assertFalse(prefs.contains("location"));
    }

    @Test
    public void zeroCoordinateIsNotStored() {
        // A personal coordinate with either value exactly 0.0 is not kept; neither call stores
        // anything, so the read stays absent.
        cache().writePersonal(0.0, -68.5);
        cache().writePersonal(44.75, 0.0);
        assertFalse(cache().readPersonal().isPresent());
    }
}
