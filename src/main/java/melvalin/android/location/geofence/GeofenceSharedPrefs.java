/*
 * Keeps notification timestamps in private shared preferences to rate-limit geofence
 * notifications. One key holds the time of the most recent notification from any geofence, for the
 * global lockout, and each geofence id is its own key for its per-id timeout;
 * storeNotificationTime writes both together.
 */
package melvalin.android.location.geofence;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import melvalin.android.R;

class GeofenceSharedPrefs {
    private static final String SHARED_PREFS_KEY = GeofenceSharedPrefs.class.getCanonicalName();

    private static final String KEY_LAST_NOTIFICATION = "k_ln";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk asynchronously, but the new values are visible to the checks below at
     * once.
     */
    static void storeNotificationTime(@NonNull Context context, @NonNull String id, long time) {
        prefs(context).edit()
                .putLong(id, time)
                .putLong(KEY_LAST_NOTIFICATION, time)
                .apply();
    }

    private static long getNotificationTimeForId(@NonNull Context context, @NonNull String id) {
        // A value of 0 means no notification was ever stored for this id.
        return prefs(context).getLong(id, 0);
    }

    private static long getLastNotificationTime(@NonNull Context context) {
        return prefs(context).getLong(KEY_LAST_NOTIFICATION, 0);
    }

    static boolean canSendNotificationForId(@NonNull Context context, @NonNull String id) {
        long timeoutMax = context.getResources().getInteger(R.integer.geofence_notification_timeout_seconds) * 1000;
        long lastNotificationTime = getNotificationTimeForId(context, id);

        // Example: with a 3600 s timeout, a notification at T still blocks this id at T +
        // 3,600,000 ms, because the test is strictly greater.
        return lastNotificationTime == 0 || System.currentTimeMillis() - lastNotificationTime > timeoutMax;
    }

    static boolean canSendNotification(@NonNull Context context) {
        long lockoutMax = context.getResources().getInteger(R.integer.geofence_notification_lockout_seconds) * 1000;
        long lastNotificationTime = getLastNotificationTime(context);

        // Same rule as the per-id check, but measured from the last notification of any geofence.
        return lastNotificationTime == 0 || System.currentTimeMillis() - lastNotificationTime > lockoutMax;
    }
}
