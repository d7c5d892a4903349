/*
 * Turns geofencing events into actions: leaving the personal geofence restarts location tracking,
 * while dealership or competitor geofences schedule a delayed notification on entry and cancel it
 * on exit. The event intent is read with the keys that buildArguments uses, two optional messages
 * plus a nested bundle with the IGeofence list, and these supply the message text and the data for
 * each triggering request id. Scheduling goes through AlarmManager as a broadcast to
 * GeofenceNotificationReceiver. The pending intents are kept in a static map by geofence id so a
 * later exit can cancel them, and GeofenceSharedPrefs decides at entry whether a notification is
 * allowed.
 */
package melvalin.android.location.geofence;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import melvalin.android.R;
import melvalin.android.analytics.AnalyticsData;
import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.analytics.DefaultAnalyticsProvider;
import melvalin.android.location.LocationService;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public final class GeofenceServiceHandler {
    /* Key to retrieve the dealer-specific message */
    private static final String KEY_DEALERSHIP_MESSAGE = "k_msg1";
    /* Key to retrieve the follower/competitor message */
    private static final String KEY_COMPETITOR_MESSAGE = "k_msg2";
    /* Key to retrieve our list of geofences from the bundle */
    private static final String KEY_GEOFENCES = "k_geo";

    /**
     * Request id reserved for the geofence around the user; any other id is treated as a
     * dealership or competitor geofence.
     */
    public static final String PERSONAL_GEOFENCE_ID = "auto_personal_geofence";

    /**
     * Static, so an alarm scheduled through one handler instance can be cancelled through another
     * in the same process; if the process dies the entries are gone and an exit can no longer find
     * them to cancel.
     */
    private static Map<String, PendingIntent> sIntentMap = new HashMap<>();

    private Context mContext;
    /**
     * Created on the first trackEvent call and reused afterwards.
     */
    private AnalyticsProvider mAnalyticsProvider;

    /**
     * A message is stored as null when the dealership turns that message type off, which later
     * makes the enter handler skip the notification; the list sits in a nested bundle under the
     * same key name that getGeofenceData reads.
     */
    public static Bundle buildArguments(@NonNull IDealership dealership, @NonNull ArrayList<IGeofence> geofences) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DEALERSHIP_MESSAGE, dealership.isShowDealershipMessage() ? dealership.getDealershipMessage() : null);
        bundle.putString(KEY_COMPETITOR_MESSAGE, dealership.isShowCompetitorMessage() ? dealership.getCompetitorMessage() : null);

        Bundle geofencesBundle = new Bundle();
        geofencesBundle.putParcelableArrayList(KEY_GEOFENCES, geofences);
        bundle.putBundle(KEY_GEOFENCES, geofencesBundle);
        return bundle;
    }

    private static boolean isPersonalGeofence(@NonNull Geofence geofence) {
        // Exact, case-sensitive comparison of the whole request id.
        return geofence.getRequestId().equals(PERSONAL_GEOFENCE_ID);
    }

    GeofenceServiceHandler(Context context) {
        mContext = context;
    }

    void onHandleIntent(@Nullable Intent intent) {
        // A null event or one carrying an error code ends handling with only a log line.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent == null) {
            Timber.d("Geofence: event was null");
        } else if (geofencingEvent.hasError()) {
            Timber.e("Geofence Error: " + geofencingEvent.getErrorCode());
        } else {
            Timber.d("Geofence: onHandleIntent");
            List<Geofence> geofenceList = geofencingEvent.getTriggeringGeofences();

            // One event carries a single transition type, so every triggering geofence is
            // dispatched with the same value; one event can both restart tracking and schedule a
            // notification.
            for (Geofence geofence : geofenceList) {
                if (isPersonalGeofence(geofence)) {
                    handlePersonalGeofence(geofencingEvent.getGeofenceTransition());
                } else {
                    handleDealershipGeofence(intent, geofence, geofencingEvent.getGeofenceTransition());
                }
            }
        }
    }

    private void handlePersonalGeofence(int geofenceTransition) {
        Timber.d("Handling personal geofence");
        // Only leaving the personal geofence matters; enter and dwell are logged and ignored.
        if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_EXIT) {
            Timber.w("Ignoring geofence transition: " + geofenceTransition);
        } else {
            Timber.d("Personal geofence exited: Starting location service ");
            mContext.startService(new Intent(mContext, LocationService.class));
        }
    }

    private void handleDealershipGeofence(@NonNull Intent geoEvent, @NonNull Geofence geofence, int geofenceTransition) {
        String geofenceId = geofence.getRequestId();
        // Looked up once here and passed down; it is null when the extras hold no geofence with
        // this id.
        IGeofence geofenceData = getGeofenceData(geoEvent, geofenceId);

        // Dwell and any other transition fall through without action.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            handleGeofenceEnter(geoEvent, geofenceId, geofenceData);
        } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            handleGeofenceExit(geofenceId, geofenceData);
        }
    }

    private void handleGeofenceEnter(@NonNull Intent geoEvent, @NonNull String geofenceId, @Nullable IGeofence geofenceData) {
        Timber.d("Geofence enter " + geofenceId);
        trackEvent("Entered geofence location", geofenceData);

        // A geofence owned by the dealership gets the dealership message; anything else, including
        // a geofence with no data, gets the competitor message.
        boolean firstPartyGeofence = isDealershipMessage(geoEvent, geofenceId);

        String message = getNotificationMessage(geoEvent, firstPartyGeofence);
        // A null message means the chosen message type was switched off in buildArguments or the
        // extra is absent.
        if (message == null) {
            Timber.w("Cannot send geofence notification: no message found");
        } else if (GeofenceSharedPrefs.canSendNotification(mContext) &&
                GeofenceSharedPrefs.canSendNotificationForId(mContext, geofenceId)) {

            // Both the global lockout and this id's timeout must have passed at entry; only the
            // lockout is checked again when the alarm fires.
            Timber.d("Sending geofence notification after delay");

            // Example: a resource value of 60 gives a 60000 ms delay; leaving within that time
            // cancels the alarm, so no notification appears.
            long delay = mContext.getResources().getInteger(R.integer.geofence_minimum_lifetime_seconds)*1000;
            sendNotification(geofenceId, message, geofenceData, delay);
        } else {
            Timber.d("Cannot send geofence notification: waiting on timeout");
        }
    }

    private void handleGeofenceExit(@NonNull String geofenceId, @Nullable IGeofence geofenceData) {
        Timber.d("Geofence exit " + geofenceId);
        trackEvent("Exited geofence location", geofenceData);
        // Because of this cancel, only visits that last at least the delay lead to a notification.
        cancelNotificationRunnable(geofenceId);
    }

    private void cancelNotificationRunnable(@NonNull String id) {
        AlarmManager alarmMgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Nothing to cancel if no alarm was recorded for this id in this process or it was already
        // cancelled.
        if (alarmMgr != null && sIntentMap.containsKey(id)) {
            PendingIntent pendingIntent = sIntentMap.get(id);
            if (pendingIntent != null) {
                Timber.d("Cancelling location notification for " + id);
                alarmMgr.cancel(pendingIntent);
                // Entries are removed only here, so one whose alarm already fired stays in the map
                // until the geofence is exited.
                sIntentMap.remove(id);
            }
        }
    }

    @Nullable
    private String getNotificationMessage(@NonNull Intent geoEvent, boolean isDealershipLocation) {
        return isDealershipLocation ? geoEvent.getStringExtra(KEY_DEALERSHIP_MESSAGE)
                : geoEvent.getStringExtra(KEY_COMPETITOR_MESSAGE);
    }

    @Nullable
    private static IGeofence getGeofenceData(@NonNull Intent geoEvent, @NonNull String id) {
        Bundle geoBundle = geoEvent.getBundleExtra(KEY_GEOFENCES);

        List<IGeofence> geofencesList = geoBundle.getParcelableArrayList(KEY_GEOFENCES);
        if (geofencesList != null) {
            // Linear scan that returns the first entry whose id equals the request id, or null
            // when none matches or the list is missing.
            for (IGeofence geofence : geofencesList) {
                if (geofence.getId().equals(id)) {
                    return geofence;
                }
            }
        }
        return null;
    }

    private static boolean isDealershipMessage(@NonNull Intent geoEvent, @NonNull String geoId) {
        IGeofence geofence = getGeofenceData(geoEvent, geoId);
        return geofence != null && geofence.getOwnership() == GeofenceOwner.DEALERSHIP;
    }

    private void sendNotification(@NonNull String id, @NonNull String message, @Nullable IGeofence geofenceData, long delay) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Timber.d("Could not send geo notification: Missing notification manager");
        } else {
            Bundle geofenceBundle = new Bundle();
            // The geofence is wrapped in its own bundle so the receiver and the launch intent read
            // it with the same key.
            geofenceBundle.putParcelable(GeofenceNotificationReceiver.KEY_GEOFENCE, geofenceData);

            Notification notification = GeofenceNotificationReceiver.createNotification(mContext, message, geofenceBundle);

            Intent notificationIntent = new Intent(mContext, GeofenceNotificationReceiver.class);
            notificationIntent.putExtra(GeofenceNotificationReceiver.KEY_NOTIFICATION, notification);
            notificationIntent.putExtra(GeofenceNotificationReceiver.KEY_GEOFENCE_BUNDLE, geofenceBundle);
            // A request code from the geofence id keeps alarms for different geofences apart, and
            // with FLAG_UPDATE_CURRENT a repeat entry for the same id updates the existing
            // PendingIntent's extras; all geofences without data share code 0.
            int requestCode = geofenceData == null ? 0 : geofenceData.getId().hashCode();

            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmMgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            if (alarmMgr != null) {
                long millis = SystemClock.elapsedRealtime() + delay;
                // Elapsed-realtime wakeup counts from boot, so wall-clock changes don't shift the
                // delay and the device wakes to deliver it; setting an alarm with an equal
                // PendingIntent replaces the earlier one, so re-entry restarts the delay.
                alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, millis, pendingIntent);

                // Recorded only when an alarm was actually set, keyed by request id rather than by
                // request code.
                sIntentMap.put(id, pendingIntent);
            }
        }
    }

    private void trackEvent(@NonNull String event, @Nullable IGeofence geofenceData) {
        if (mAnalyticsProvider == null) {
            mAnalyticsProvider = new DefaultAnalyticsProvider(mContext);
        }
        Map<String, Object> props = new HashMap<>();
        props = AnalyticsData.addGeofenceProperties(props, geofenceData);
        mAnalyticsProvider.trackEvent(event, props, true);
        // Flushed after every event, so enter and exit events are sent as they happen.
        mAnalyticsProvider.flush();
    }
}
