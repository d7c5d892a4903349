/*
 * Follows a geofence transition from delivery to GeofenceForegroundService, through the alarm it
 * schedules, to the notification posted when that alarm fires. setUp fetches the session,
 * dealership and locations through the component's services, so messages and ownership come from
 * the same responses the app uses. The tests cover dealer and competitor entries, the personal
 * geofence, failed events, and the lockout and timeout that hold back repeated notifications.
 */
package melvalin.android.location.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import melvalin.android.MelvalinApplication;
import melvalin.android.TestDevice;
import melvalin.android.di.component.AppComponent;
import melvalin.android.location.LocationService;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.ISession;
import melvalin.android.ui.activity.LauncherActivity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GeofenceChainTest {
    private static final String DEALER_MESSAGE = "Welcome to Harbor Point Motors! Ask about today's offers.";
    private static final String COMPETITOR_MESSAGE = "Shopping around? Harbor Point Motors will beat their price.";
    /**
     * Transition codes from the Geofence API, used both as the delivered transition extra and in
     * each geofence's transition mask.
     */
    private static final int ENTER = Geofence.GEOFENCE_TRANSITION_ENTER;
    private static final int EXIT = Geofence.GEOFENCE_TRANSITION_EXIT;

    private Application app;
    private IDealership dealership;
    private ArrayList<IGeofence> locations;
    private GeofenceForegroundService service;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = TestDevice.prepare();
        AppComponent component = MelvalinApplication.component(app);
        IAccountDetail account = component.appConfig().getAccount();
        ISession session = component.devicesService().registerDevice(app, account, null).blockingFirst();
        dealership = component.dealershipService().getDealership(account, session, null).blockingFirst();
        locations = new ArrayList<>(component.dealershipService()
                .getLocations(account, session, 45.52, -122.68).blockingFirst());
        service = Robolectric.buildService(GeofenceForegroundService.class).create().get();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The PendingIntent's intent as LocationService makes it, filled in and sent by Play services. */
    private void deliver(int transition, String id, int error) {
        ArrayList<byte[]> geofences = new ArrayList<>();
        // The geofence list extra carries each Geofence as SafeParcelable bytes; only the request
        // id decides which location matches.
        geofences.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) new Geofence.Builder()
                .setRequestId(id).setCircularRegion(45.52, -122.68, 150)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(ENTER | EXIT).build()));
        // Extras from buildArguments come first, followed by the transition and geofence list
        // under the keys the location library reads.
        Intent intent = new Intent(app, GeofenceForegroundService.class)
                .putExtras(GeofenceServiceHandler.buildArguments(dealership, locations))
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences);
        // Zero stands for success here, so the error code extra is added only for a non-zero
        // error.
        if (error != 0) {
            intent.putExtra("gms_error_code", error);
        }
        // A write and read through a Parcel gives the extras the marshalled form a real delivery
        // has. The extras class loader is then set so the app's Parcelable values can be read
        // back.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        received.setExtrasClassLoader(app.getClassLoader());
        service.onHandleIntent(received);
    }

    private void deliver(int transition, String id) {
        deliver(transition, id, 0);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private String alarmMessage(ScheduledAlarm alarm) {
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(GeofenceNotificationReceiver.class.getName(), intent.getComponent().getClassName());
        // The alarm's PendingIntent targets GeofenceNotificationReceiver and carries the prepared
        // Notification, whose text is the message that will be shown.
        return text(intent.getParcelableExtra(GeofenceNotificationReceiver.KEY_NOTIFICATION));
    }

    private void fire(ScheduledAlarm alarm) {
        alarms.fireAlarm(alarm);
        // Idling the main looper lets the receiver run and post the notification before the test
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enteringSchedulesTheDelayedNotificationAndExitingCancelsIt() {
        deliver(ENTER, "loc-101");
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        // The alarm wakes the device one minute of elapsed realtime after the entry.
        assertEquals(SystemClock.elapsedRealtime() + 60000, alarm.triggerAtTime);
        assertEquals(DEALER_MESSAGE, alarmMessage(alarm));

        deliver(EXIT, "loc-101");
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void competitorPersonalAndFailedEvents() {
        deliver(ENTER, "loc-103");
        assertEquals(COMPETITOR_MESSAGE, alarmMessage(alarms.getNextScheduledAlarm()));

        // Entering the personal geofence starts no service; exiting it starts LocationService.
        deliver(ENTER, GeofenceServiceHandler.PERSONAL_GEOFENCE_ID);
        assertNull(shadowOf(app).getNextStartedService());
        deliver(EXIT, GeofenceServiceHandler.PERSONAL_GEOFENCE_ID);
        assertEquals(LocationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // An event with an error code schedules no alarm, even for an entry.
        deliver(ENTER, "loc-101", 1000);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void firedAlarmPostsTheNotificationThatOpensTheOffers() {
        deliver(ENTER, "loc-101");
        fire(alarms.peekNextScheduledAlarm());

        Notification posted = notifications.getNotification(0);
        assertEquals(DEALER_MESSAGE, text(posted));
        // The content intent can hold a stack of intents; the last one launches LauncherActivity
        // with the show-offers flag and the geofence in a bundle.
        Intent[] opened = shadowOf(posted.contentIntent).getSavedIntents();
        Intent launch = opened[opened.length - 1];
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(launch.getBooleanExtra(GeofenceNotificationReceiver.KEY_SHOW_OFFERS, false));
        IGeofence geofence = launch.getBundleExtra(GeofenceNotificationReceiver.KEY_GEOFENCE_BUNDLE)
                .getParcelable(GeofenceNotificationReceiver.KEY_GEOFENCE);
        assertEquals("loc-101", geofence.getId());
    }

    @Test
    public void lockoutSkipsAndTimeoutHoldsBackNotifications() {
        deliver(ENTER, "loc-101");
        // The second entry comes one second after the first, so the loc-101 alarm is earliest and
        // fires first; its dealer message is notification 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        deliver(ENTER, "loc-103");
        fire(alarms.peekNextScheduledAlarm());
        fire(alarms.peekNextScheduledAlarm());
        assertEquals(DEALER_MESSAGE, text(notifications.getNotification(0)));

        // Right after a notification is posted, entering another location schedules nothing.
        deliver(ENTER, "loc-102");
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Backdating loc-101's notification time by 20 minutes still blocks a new entry at
        // loc-101, but lets the entry at loc-102 schedule an alarm again.
        GeofenceSharedPrefs.storeNotificationTime(app, "loc-101", System.currentTimeMillis() - 20 * 60000);
        deliver(ENTER, "loc-101");
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        deliver(ENTER, "loc-102");
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
