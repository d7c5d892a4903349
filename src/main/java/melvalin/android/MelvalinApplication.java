package melvalin.android;

import android.app.Application;
import android.content.Context;

import melvalin.android.di.component.AppComponent;
import melvalin.android.di.module.AppModule;
import melvalin.android.di.module.NetworkModule;

import timber.log.Timber;

/**
 * The app's start: plants the debug log tree and builds the component that the activities and
 * services take their objects from.
 */
public class MelvalinApplication extends Application {
    private AppComponent mComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted before the component is built, so any logging done while its modules are
        // constructed already reaches the debug tree.
        Timber.plant(new Timber.DebugTree());
        mComponent = new AppComponent(new AppModule(this, this), new NetworkModule());
    }

    public static AppComponent component(Context context) {
        // Goes through the application context, so any Context works; the cast holds only while
        // this class is the manifest's application class.
        return ((MelvalinApplication) context.getApplicationContext()).mComponent;
    }
}
