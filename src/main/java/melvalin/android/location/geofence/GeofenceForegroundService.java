/*
 * Runs geofence transition intents on a background worker thread so they can be processed while no
 * app screen is open. On Android O and later, onCreate creates a low-importance channel and
 * promotes the service to the foreground with a fixed notification before any intent is handled;
 * on older versions it runs as a plain background service. Each queued intent is handed to a
 * single GeofenceServiceHandler that is created lazily and reused for as long as the service
 * instance lives.
 */
package melvalin.android.location.geofence;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import melvalin.android.R;

import timber.log.Timber;

/**
 * Subclass of IntentService that allows handling geofence events while the main app is not running.
 */

public class GeofenceForegroundService extends IntentService {
    /**
     * Geofence service is a foreground service, so a notification must be provided.
     */
    private static final String CHANNEL_ID = "channel_auto_geo";

    public GeofenceForegroundService() {
        // IntentService uses this name for its worker thread.
        super(GeofenceForegroundService.class.getCanonicalName());
    }

    /**
     * Created on the first handled intent and kept for later intents, so its cached analytics
     * provider is reused too.
     */
    private GeofenceServiceHandler mGeofenceHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();

            Notification notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentText(getString(R.string.geofence_notification_message))
                    .build();

            // The channel must already exist for this notification on Android O and later, which
            // is why createNotificationChannel runs first; the class hash gives a stable
            // notification id.
            startForeground(GeofenceForegroundService.class.hashCode(), notification);
            Timber.d("Foreground service: onCreate");
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Timber.d("Foreground service: onStartCommand");
        // The superclass queues the intent for onHandleIntent on the worker thread; this override
        // only adds logging.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // IntentService delivers intents one at a time on its worker thread, so the lazy creation
        // here runs at most once per service instance.
        if (mGeofenceHandler == null) {
            mGeofenceHandler = new GeofenceServiceHandler(getApplicationContext());
        }
        mGeofenceHandler.onHandleIntent(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        CharSequence name = getString(R.string.geofence_notification_channel_name);
        String description = getString(R.string.geofence_notification_channel_description);
        // Low importance keeps the ongoing service notification silent.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }
}
