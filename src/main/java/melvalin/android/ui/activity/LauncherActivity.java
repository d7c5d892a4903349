/*
 * Drives the launch screen: on create it starts the launch presenter and then shows the dealership
 * name, or an error, in one TextView. After a successful launch it may load offers through a main
 * presenter built from the launch result, and it starts the location service once fine location
 * permission is held, asking for it if needed. All subscriptions go into one CompositeDisposable
 * disposed with the activity.
 */
package melvalin.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import melvalin.android.MelvalinApplication;
import melvalin.android.R;
import melvalin.android.di.module.DealershipModule;
import melvalin.android.location.LocationService;
import melvalin.android.location.geofence.GeofenceNotificationReceiver;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IOffer;
import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.presenter.MainPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

/**
 * The app's entry: launches the session and shows the dealership; opened from a geofence
 * notification (KEY_SHOW_OFFERS) it goes on to list the dealership's offers.
 */
public class LauncherActivity extends Activity implements LauncherPresenter.View, MainPresenter.View {
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult, so only
     * this request starts the service.
     */
    private static final int REQUEST_LOCATION = 1;

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private TextView mText;
    /**
     * Set in showDealership; showOffers uses it as the heading when no geofence came with the
     * intent, and it is set in time because offer loading starts only in showDealership.
     */
    private String mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        mText = findViewById(R.id.launcher_text);
        // The launch begins on every onCreate, so a recreated activity relaunches and registers
        // the device again.
        mDisposables.add(MelvalinApplication.component(this).launcherPresenter().launch(this, this));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops pending launch and offer chains from calling back into a destroyed
        // activity.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void showDealership(DealershipModule launch) {
        mTitle = launch.providesDealership().getName();
        mText.setText(mTitle);
        // Offers are loaded only when the intent has the show-offers flag; a missing extra
        // defaults to false.
        if (getIntent().getBooleanExtra(GeofenceNotificationReceiver.KEY_SHOW_OFFERS, false)) {
            mDisposables.add(MelvalinApplication.component(this).mainPresenter(launch).loadOffers(this));
        }
        startLocationService();
    }

    @Override
    public void showLaunchError(@Nullable Integer status, Throwable error) {
        Timber.e(error, "Launch failed");
        // A status from a refused request takes precedence; otherwise the throwable's message is
        // shown, which may be null.
        mText.setText(status != null ? getString(R.string.launch_error_status, status)
                : getString(R.string.launch_error, error.getMessage()));
    }

    @Override
    public void showOffers(List<IOffer> offers) {
        // A notification's tap carries the geofence that was entered; its name heads the list.
        Bundle geofenceBundle = getIntent().getBundleExtra(GeofenceNotificationReceiver.KEY_GEOFENCE_BUNDLE);
        IGeofence geofence = geofenceBundle == null ? null
                : geofenceBundle.<IGeofence>getParcelable(GeofenceNotificationReceiver.KEY_GEOFENCE);
        StringBuilder page = new StringBuilder(geofence == null ? mTitle : geofence.getName());
        for (IOffer offer : offers) {
            // Each offer adds one line formatted from its message and expiration.
            page.append('\n').append(getString(R.string.offer_line, offer.getMessage(), offer.getExpiration()));
        }
        mText.setText(page);
    }

    @Override
    public void showOffersError(Throwable error) {
        Timber.e(error, "Offers failed");
        mText.setText(getString(R.string.launch_error, error.getMessage()));
    }

    private void startLocationService() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            startService(new Intent(this, LocationService.class));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // grantResults is empty when the request was cancelled, so the length check comes first; a
        // denial leaves the service unstarted and the dealership still shown.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startService(new Intent(this, LocationService.class));
        }
    }
}
