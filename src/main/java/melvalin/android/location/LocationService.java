/*
 * Runs on the IntentService worker thread: once a session and account are cached, it takes the
 * newest last-known fix or else the cached personal point, fetches the dealership and nearby
 * locations synchronously, caches the locations and submits one geofencing request. That request
 * has a geofence per location plus the personal one, and its pending intent starts
 * GeofenceForegroundService with the dealership and a copy of the location list as extras.
 */
package melvalin.android.location;

import android.Manifest;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import melvalin.android.MelvalinApplication;
import melvalin.android.R;
import melvalin.android.cache.ILocationCache;
import melvalin.android.di.component.AppComponent;
import melvalin.android.location.geofence.GeofenceForegroundService;
import melvalin.android.location.geofence.GeofenceServiceHandler;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IGeopoint;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.WritableGeopoint;
import melvalin.android.model.service.DealershipService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Refreshes the locations around the device: stores the personal location, caches the
 * dealership's nearby locations and registers a geofence for each of them, plus the personal
 * geofence whose exit starts this service again.
 */
public class LocationService extends IntentService {

    public LocationService() {
        super(LocationService.class.getCanonicalName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        AppComponent component = MelvalinApplication.component(this);
        Optional<ISession> session = component.sessionCache().read();
        Optional<IAccountDetail> account = component.accountCache().read();
        // Both server calls below need the account and session, so the run stops here without
        // them.
        if (!session.isPresent() || !account.isPresent()) {
            Timber.w("Location refresh skipped: no session or account cached");
            return;
        }

        ILocationCache locationCache = component.locationCache();
        Location fix = lastKnownLocation();
        // A fresh fix is saved as the personal location first, so a later run with no fix falls
        // back to it.
        if (fix != null) {
            locationCache.writePersonal(fix.getLatitude(), fix.getLongitude());
        }
        Optional<IGeopoint> personal = fix != null
                ? Optional.<IGeopoint>of(new WritableGeopoint(fix.getLatitude(), fix.getLongitude()))
                : locationCache.readPersonal();
        if (!personal.isPresent()) {
            Timber.w("Location refresh skipped: no location known");
            return;
        }
        IGeopoint point = personal.get();

        DealershipService service = component.dealershipService();
        // blockingFirst waits on this worker thread and rethrows a failed call, ending the run
        // before the cache write or geofence registration.
        IDealership dealership = service.getDealership(account.get(), session.get(), null).blockingFirst();
        List<IGeofence> locations = service.getLocations(account.get(), session.get(),
                point.latitude(), point.longitude()).blockingFirst();
        // Written before registration, so the cache holds the new list even if adding geofences
        // fails.
        locationCache.write(locations);

        // addGeofences completes asynchronously; the logged count adds one for the personal
        // geofence, e.g. three locations log 4.
        component.geofencingClient().addGeofences(buildRequest(locations, point), buildIntent(dealership, locations))
                .addOnSuccessListener(result -> Timber.d("Geofences added: " + (locations.size() + 1)))
                .addOnFailureListener(e -> Timber.e(e, "Geofences could not be added"));
    }

    @Nullable
    @SuppressWarnings("MissingPermission")
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without fine location permission no provider is read, and the null result sends the
        // caller to the cached point.
        if (manager == null || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location newest = null;
        // Only enabled providers are asked and the newest fix wins, e.g. a network fix at time 200
        // beats a gps fix at time 100.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private GeofencingRequest buildRequest(List<IGeofence> locations, IGeopoint point) {
        // All dealership locations share one radius and fire on both enter and exit; the personal
        // geofence gets its own radius and fires on exit only.
        int radius = getResources().getInteger(R.integer.geofence_radius_meters);
        GeofencingRequest.Builder request = new GeofencingRequest.Builder();
        for (IGeofence location : locations) {
            request.addGeofence(buildGeofence(location.getId(), location.getCenter(), radius,
                    Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT));
        }
        request.addGeofence(buildGeofence(GeofenceServiceHandler.PERSONAL_GEOFENCE_ID, point,
                getResources().getInteger(R.integer.personal_geofence_radius_meters),
                Geofence.GEOFENCE_TRANSITION_EXIT));
        return request.build();
    }

    private static Geofence buildGeofence(String id, IGeopoint center, int radius, int transitions) {
        // NEVER_EXPIRE keeps each geofence until it is removed; a geofence added again with the
        // same request id replaces the earlier one.
        return new Geofence.Builder()
                .setRequestId(id)
                .setCircularRegion(center.latitude(), center.longitude(), radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(transitions)
                .build();
    }

    private PendingIntent buildIntent(IDealership dealership, List<IGeofence> locations) {
        Intent intent = new Intent(this, GeofenceForegroundService.class);
        intent.putExtras(GeofenceServiceHandler.buildArguments(dealership, new ArrayList<>(locations)));
        // On Android O and later background service starts are restricted, so the service is
        // started as a foreground service; request code 0 with FLAG_UPDATE_CURRENT keeps one
        // pending intent and replaces its extras on every run.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
