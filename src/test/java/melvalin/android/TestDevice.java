/*
 * Static helpers shared by the Robolectric tests. prepare() readies the device before a launch.
 * setConnected() switches the shadow connectivity state that decides whether the app's HTTP client
 * sends requests. waitFor() pumps the main looper while polling a condition.
 */
package melvalin.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import melvalin.backend.DealershipBackend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

/**
 * Makes the Robolectric device what a phone is at a launch: a network connection and an
 * ANDROID_ID, with the backend stand-in listening.
 */
public final class TestDevice {

    private TestDevice() {
    }

    public static Application prepare() {
        DealershipBackend.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID, so code reading this secure setting gets the same value in every
        // test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        setConnected(true);
        return app;
    }

    public static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info means no connection; otherwise a connected Wi-Fi network is
        // reported.
        shadowOf(manager).setActiveNetworkInfo(!connected ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until the condition holds, as the app's background work comes back. */
    public static void waitFor(BooleanSupplier condition) {
        // Polls for at most 20 seconds. Each pass idles the main looper and then sleeps 20 ms so
        // background threads can post results; after the deadline the final assertion fails with a
        // timeout message.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
