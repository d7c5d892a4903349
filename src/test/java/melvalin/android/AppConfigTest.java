/*
 * Checks how the IAppConfig is built. Read straight from resources, it holds the account and no
 * debug credentials. With a Resources whose use_debug_credentials flag reads true, it also carries
 * debug credentials whose auth token is the key supplied by the build.
 */
package melvalin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Resources;

import melvalin.android.di.module.AppModule;
import melvalin.android.model.domain.IAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void accountFromResourcesWithoutDebugCredentials() {
        IAppConfig config = MelvalinApplication.component(RuntimeEnvironment.getApplication()).appConfig();
        assertEquals("acct-100", config.getAccount().getAccountId());
        assertEquals("acct-100-token", config.getAccount().getAccountToken());
        assertNull(config.getDebugCredentials());
    }

    @Test
    public void debugCredentialsCarryTheApiKeyWhenTheResourceIsTrue() {
        Application app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // This Resources shares the real assets, metrics and configuration, so every lookup
        // behaves as before except the debug flag id, which reports true; other boolean ids fall
        // through to super.
        Resources debug = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                return id == R.bool.use_debug_credentials || super.getBoolean(id);
            }
        };
        ContextWrapper context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return debug;
            }
        };
        // The same wrapped context goes into each provider in turn: debug preferences, then
        // environment, then config. The forced flag is therefore seen at every step.
        AppModule module = new AppModule(app, context);
        IAppConfig config = module.providesAppConfig(
                module.providesEnvironment(module.providesDebugSharedPreferences(context), context), context);
        assertEquals("acct-100", config.getAccount().getAccountId());
        assertEquals("build-script-key", config.getDebugCredentials().getAuthToken());
    }
}
