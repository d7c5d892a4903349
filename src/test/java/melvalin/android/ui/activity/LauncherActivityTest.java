/*
 * Drives LauncherActivity under Robolectric and reads what it shows in launcher_text. The tests
 * check that a launch caches the account and session, shows the dealership name and starts
 * LocationService once fine location is granted. They also check an error message with or without
 * an HTTP status, debug credentials replacing the account token, and an offers page headed by a
 * geofence name or the dealership name. Tests that need another configuration build a
 * LauncherPresenter by hand from the component's providers and a custom AppConfig, then relaunch
 * it on an activity already shown.
 */
package melvalin.android.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import melvalin.android.MelvalinApplication;
import melvalin.android.R;
import melvalin.android.TestDevice;
import melvalin.android.di.component.AppComponent;
import melvalin.android.di.module.AppModule;
import melvalin.android.di.module.AppModule_ProvidesLauncherPresenterFactory;
import melvalin.android.location.LocationService;
import melvalin.android.location.geofence.GeofenceNotificationReceiver;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.AppConfig;
import melvalin.android.model.domain.DebugCredentials;
import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.presenter.LauncherPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private Application app;
    private AppComponent component;

    @Before
    public void prepare() {
        app = TestDevice.prepare();
        component = MelvalinApplication.component(app);
    }

    /**
     * Waits through TestDevice.waitFor until the text holds part, then returns the whole text so
     * the caller can compare it exactly; part should occur only in the expected final text, so
     * that an earlier text is not returned.
     */
    private static String shown(Activity activity, String part) {
        TextView text = activity.findViewById(R.id.launcher_text);
        TestDevice.waitFor(() -> text.getText().toString().contains(part));
        return text.getText().toString();
    }

    /**
     * Every dependency comes from the app component except the configuration, which is an
     * AppConfig for acct-200 with the given account token and debug credentials.
     */
    private LauncherPresenter presenter(String token, DebugCredentials debug) {
        AppConfig config = new AppConfig(false,
                AccountDetail.builder().accountId("acct-200").accountToken(token).build(), debug);
        // The method references act as providers, so each dependency is read from the component
        // only when the factory asks for it; their order follows the factory's parameters.
        return AppModule_ProvidesLauncherPresenterFactory.create(new AppModule(app, app), component::sessionCache,
                component::accountCache, component::locationCache, component::devicesService,
                component::dealershipService, component::schedulers, component::analytics, () -> config).get();
    }

    @Test
    public void launchCachesAccountAndSessionShowsDealershipAndStartsLocationService() {
        // Granted before setup, so the launch can start the service without asking for the
        // permission.
        shadowOf(app).grantPermissions(FINE);
        assertEquals("Harbor Point Motors", shown(Robolectric.setupActivity(LauncherActivity.class), "Harbor"));
        // The cached account must be acct-100 with its token, and the cached session must be
        // accepted by getDealership, which gives the same name; null is passed as its error
        // callback.
        IAccountDetail account = component.accountCache().read().get();
        assertEquals("acct-100 acct-100-token", account.getAccountId() + " " + account.getAccountToken());
        assertEquals("Harbor Point Motors", component.dealershipService()
                .getDealership(account, component.sessionCache().read().get(), null).blockingFirst().getName());
        // The first service started is LocationService.
        assertEquals(LocationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutLocationPermissionItIsAskedForAndTheServiceStartsOnGrant() {
        // Without the grant, the activity asks for exactly fine location and starts no service.
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        shown(activity, "Harbor");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{FINE}, asked.requestedPermissions);
        assertNull(shadowOf(app).getNextStartedService());
        // A result of -1 (PERMISSION_DENIED) must still start nothing; 0 (PERMISSION_GRANTED) then
        // starts a service.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertNull(shadowOf(app).getNextStartedService());
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void failedLaunchShowsAMessageWithTheHttpStatusWhenThereIsOne() {
        // With no network the launch shows launch_error filled with the no-network text; the wait
        // uses "reached", a piece of that message.
        TestDevice.setConnected(false);
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(app.getString(R.string.launch_error, "No network connection"), shown(activity, "reached"));
        TestDevice.setConnected(true);
        // Relaunches on the same activity with a wrong account token, so the refusal's 401 goes
        // into launch_error_status.
        presenter("wrong-token", null).launch(activity, activity);
        assertEquals(app.getString(R.string.launch_error_status, 401), shown(activity, "HTTP"));
    }

    @Test
    public void debugCredentialsTakeTheAccountTokenFromTheBackend() {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        // The first launch is waited for so that the later checks see the relaunch's text and
        // cache.
        shown(activity, "Harbor");
        // An empty account token plus the API key as debug credentials; afterwards both the shown
        // name and the cached token are acct-200's, so the token was fetched with the key and
        // cached.
        presenter("", new DebugCredentials(app.getString(R.string.api_key))).launch(activity, activity);
        shown(activity, "Cedar Valley Auto");
        assertEquals("acct-200-token", component.accountCache().read().get().getAccountToken());
    }

    @Test
    public void offersPageListsOffersUnderTheGeofenceOrElseTheDealershipName() {
        // Each offer is a line after a newline, title then its end date in parentheses, below the
        // heading line.
        String offers = "\n0% financing on every new Corvane (until 2030-06-30)\nOil change and tyre rotation"
                + " for $39 (until 2030-03-31)\n$1,000 trade-in bonus (until 2030-12-31)";
        // KEY_SHOW_OFFERS alone gives the offers page headed by the dealership name.
        Intent intent = new Intent(app, LauncherActivity.class)
                .putExtra(GeofenceNotificationReceiver.KEY_SHOW_OFFERS, true);
        assertEquals("Harbor Point Motors" + offers,
                shown(Robolectric.buildActivity(LauncherActivity.class, intent).setup().get(), "until"));
        Bundle bundle = new Bundle();
        // The geofence goes into a Bundle under KEY_GEOFENCE, and that bundle into the intent
        // under KEY_GEOFENCE_BUNDLE; only its name is expected on the page.
        bundle.putParcelable(GeofenceNotificationReceiver.KEY_GEOFENCE, Geofence.builder()
                .name("Ridgeline Auto Mall").id("loc-103").ownership(GeofenceOwner.COMPETITOR)
                .center(Geopoint.builder().latitude(45.56).longitude(-122.74).build()).primaryEmail("")
                .altEmail1("").altEmail2("").altEmail3("").altEmail4("").addressLine1("").addressLine2("")
                .city("").state("").postalCode("").build());
        intent.putExtra(GeofenceNotificationReceiver.KEY_GEOFENCE_BUNDLE, bundle);
        // A new activity from the same intent, now with the bundle, puts the geofence name above
        // the same offer lines.
        assertEquals("Ridgeline Auto Mall" + offers,
                shown(Robolectric.buildActivity(LauncherActivity.class, intent).setup().get(), "until"));
    }
}
