/*
 * Shows the delayed geofence notification when the alarm scheduled by GeofenceServiceHandler
 * fires. The handler builds the notification up front with createNotification and packs it,
 * together with the geofence bundle, into the broadcast intent. onReceive re-checks the global
 * lockout in GeofenceSharedPrefs because another geofence may have notified during the delay. When
 * allowed, it posts the notification, records an analytics arrival event, and stores the
 * notification time, so later entries are held back by the lockout and the per-geofence timeout.
 */
package melvalin.android.location.geofence;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import melvalin.android.R;
import melvalin.android.analytics.AnalyticsData;
import melvalin.android.analytics.DefaultAnalyticsProvider;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.ui.activity.LauncherActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public final class GeofenceNotificationReceiver extends BroadcastReceiver {
    /**
     * Channel for the visible arrival notifications, separate from the foreground service's
     * channel.
     */
    private static final String CHANNEL_ID = "channel_auto_01";

    /**
     * Extra holding the prebuilt Notification; package-private because only the handler in this
     * package schedules the broadcast.
     */
    static final String KEY_NOTIFICATION = "k_notif";
    /**
     * Extra key for the bundle that wraps the geofence, used both on the alarm broadcast and on
     * the intent that opens the app.
     */
    public static final String KEY_GEOFENCE_BUNDLE = "k_geo_b";
    public static final String KEY_GEOFENCE = "k_geo";
    /**
     * Boolean extra put on the launch intent by createNotification.
     */
    public static final String KEY_SHOW_OFFERS = "k_ofr";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without the prebuilt notification there is nothing to show, so the broadcast is only
        // logged.
        if (!intent.hasExtra(KEY_NOTIFICATION)) {
            Timber.w("Notification object missing on receive event");
        } else {
            Bundle geoBundle = intent.getBundleExtra(KEY_GEOFENCE_BUNDLE);
            // The geofence can be null when the handler found no data for the triggering id; the
            // log lines and updateTimeouts allow for that.
            IGeofence geofence = geoBundle.getParcelable(KEY_GEOFENCE);
            // Apply any post-delay lockout or timeout rules
            if (GeofenceSharedPrefs.canSendNotification(context)) {
                Timber.d("Showing notification for geofence " + (geofence == null ? "" : geofence.getId()));

                // Only the global lockout is checked here; the per-geofence timeout was already
                // checked when the alarm was scheduled.
                showNotification(context, intent.getParcelableExtra(KEY_NOTIFICATION));
                sendAnalyticsEvent(context, geofence);
                // Runs after showing, so the stored time marks this notification and starts a new
                // lockout window.
                updateTimeouts(context, geofence);
            } else {
                Timber.d("Skipping notification (due to lockout) for geofence "
                        + (geofence == null ? "" : geofence.getId()));
            }
        }

    }

    /**
     * Static so the handler can build the notification before scheduling; the geofence bundle
     * rides along on the launch intent so the app can tell which location fired.
     */
    public static Notification createNotification(@NonNull Context context, @NonNull String message, @Nullable Bundle geofenceBundle) {
        // Build an intent that enters into the app, while also showing the offers page.
        Intent resultIntent = new Intent(context.getApplicationContext(), LauncherActivity.class);
        resultIntent.putExtra(KEY_SHOW_OFFERS, true);
        resultIntent.putExtra(KEY_GEOFENCE_BUNDLE, geofenceBundle);

        // This ensures that navigating backward from the Activity leads out of your app to the Home screen.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addParentStack(LauncherActivity.class);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are replaced by the newest call.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Auto-cancel removes the notification once tapped, and the big-text style lets long
        // messages expand.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText(message)
                .setContentIntent(resultPendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true).build();
    }

    private void showNotification(@NonNull Context context, @NonNull Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Timber.d("Could not send geo notification: Missing notification manager");
        } else {
            // The channel must exist before notify on Android O and later; re-creating an existing
            // channel does not reset its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = context.getString(R.string.app_name);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
                notificationManager.createNotificationChannel(channel);
            }
            // The fixed id 0 means a new arrival notification replaces any one still showing
            // instead of stacking.
            notificationManager.notify(0, notification);
        }
    }

    private void sendAnalyticsEvent(@NonNull Context context, @Nullable IGeofence geofence) {
        Map<String, Object> props = new HashMap<>();
        props = AnalyticsData.addGeofenceProperties(props, geofence);
        // Arrival time is epoch milliseconds when the broadcast arrives, that is after the delay,
        // not at the moment of entry.
        props.put("visit_arrival_time", new Date().getTime());
        DefaultAnalyticsProvider analyticsProvider = new DefaultAnalyticsProvider(context);
        analyticsProvider.trackEvent("Visit arrival at geofence location Android", props, true);
        // The provider is created for each broadcast, so the event is flushed right away.
        analyticsProvider.flush();
    }

    private void updateTimeouts(@NonNull Context context, @Nullable IGeofence geofence) {
        if (geofence == null) {
            Timber.w("Cannot set geofence timeouts: Geofence Object not found.");
        } else {
            // Writes both this geofence's time and the global last-notification time.
            GeofenceSharedPrefs.storeNotificationTime(context, geofence.getId(), System.currentTimeMillis());
        }
    }
}
