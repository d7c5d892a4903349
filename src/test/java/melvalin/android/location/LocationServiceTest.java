/*
 * Drives LocationService.onHandleIntent on a prepared Robolectric device and checks what a refresh
 * leaves behind: the personal location and geofence list in the location cache, and the
 * PendingIntent for GeofenceForegroundService with its extras. setUp caches the account, grants
 * fine location and gives both location providers a last known fix. A session is cached only when
 * a test calls cacheSession, and without one nothing is stored.
 */
package melvalin.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import melvalin.android.MelvalinApplication;
import melvalin.android.TestDevice;
import melvalin.android.cache.ILocationCache;
import melvalin.android.di.component.AppComponent;
import melvalin.android.location.geofence.GeofenceForegroundService;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IGeopoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    /**
     * The three location ids the refreshes are expected to cache, held as a sorted set so list
     * order does not matter.
     */
    private static final TreeSet<String> ALL = new TreeSet<>(Arrays.asList("loc-101", "loc-102", "loc-103"));

    private Application app;
    private AppComponent component;
    private ILocationCache cache;
    private LocationService service;

    @Before
    public void setUp() {
        app = TestDevice.prepare();
        component = MelvalinApplication.component(app);
        cache = component.locationCache();
        IAccountDetail account = component.appConfig().getAccount();
        component.accountCache().write(account);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        service = Robolectric.buildService(LocationService.class).create().get();
        ShadowLocationManager manager = shadowOf((LocationManager) service.getSystemService(Context.LOCATION_SERVICE));
        manager.setLocationEnabled(true);
        // Both providers get a fix; the network fix has the later time (2000 against 1000), and
        // the first test expects its coordinates.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            boolean newer = provider.equals(LocationManager.NETWORK_PROVIDER);
            Location fix = new Location(provider);
            fix.setLatitude(newer ? 45.52 : 40.0);
            fix.setLongitude(newer ? -122.68 : -100.0);
            fix.setTime(newer ? 2000 : 1000);
            manager.setProviderEnabled(provider, true);
            manager.setLastKnownLocation(provider, fix);
        }
    }

    private void cacheSession() {
        // Registers the device and blocks for the first session, then caches it; a refresh stores
        // nothing until this has run.
        component.sessionCache().write(component.devicesService()
                .registerDevice(app, component.appConfig().getAccount(), null).blockingFirst());
    }

    private static TreeSet<String> ids(List<IGeofence> geofences) {
        return geofences.stream().map(IGeofence::getId).collect(Collectors.toCollection(TreeSet::new));
    }

    /**
     * FLAG_NO_CREATE returns the existing PendingIntent or null, so this only looks up one the
     * service registered and never creates one.
     */
    private PendingIntent geofenceIntent() {
        return PendingIntent.getForegroundService(app, 0, new Intent(app, GeofenceForegroundService.class),
                PendingIntent.FLAG_NO_CREATE);
    }

    @Test
    public void refreshStoresTheFixCachesLocationsAndAsksForGeofences() {
        cacheSession();
        service.onHandleIntent(null);

        IGeopoint personal = cache.readPersonal().get();
        assertEquals(45.52, personal.latitude(), 1e-9);
        assertEquals(-122.68, personal.longitude(), 1e-9);
        assertEquals(ALL, ids(cache.read().get()));

        // The shadow keeps the intent the PendingIntent was built from, so its extras show what
        // the geofence service will receive: two messages and the geofence list under k_geo.
        Intent extras = shadowOf(geofenceIntent()).getSavedIntent();
        assertEquals("Welcome to Harbor Point Motors! Ask about today's offers.", extras.getStringExtra("k_msg1"));
        assertEquals("Shopping around? Harbor Point Motors will beat their price.", extras.getStringExtra("k_msg2"));
        assertEquals(ALL, ids(extras.getBundleExtra("k_geo").getParcelableArrayList("k_geo")));
        // Adding geofences ends in a logged error on this device; waiting for that log lets the
        // background work finish inside the test.
        TestDevice.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log ->
                log.type == Log.ERROR && log.msg.startsWith("Geofences could not be added")));
    }

    @Test
    public void refreshNeedsASessionAndFallsBackOnTheStoredLocation() {
        service.onHandleIntent(null);
        assertFalse(cache.readPersonal().isPresent());
        assertNull(geofenceIntent());

        cacheSession();
        // With a session but no location permission, the refresh caches no geofences.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        service.onHandleIntent(null);
        assertFalse(cache.read().isPresent());

        // Once a personal location is stored, a refresh without permission uses it: geofences are
        // cached and the stored coordinate stays as written.
        cache.writePersonal(45.56, -122.74);
        service.onHandleIntent(null);
        assertEquals(ALL, ids(cache.read().get()));
        assertEquals(45.56, cache.readPersonal().get().latitude(), 1e-9);
    }
}
