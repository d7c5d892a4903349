/*
 * Supplies the application-wide object graph. It hands out the Application and Context it was
 * built with, and from them creates the preferences, connectivity, scheduler, analytics,
 * geofencing, JSON, environment, config, cache and launcher presenter objects. Gson is built from
 * the TypeAdapterFactory that NetworkModule binds, and all three SharedPreferences caches receive
 * that same Gson binding. The LauncherPresenter binding takes its caches, schedulers, analytics
 * and config from this module, and its DevicesService and DealershipService from NetworkModule. No
 * method stores what it builds; only the Application and Context are held in fields.
 */
package melvalin.android.di.module;

import android.app.Application;
import android.content.Context;

import melvalin.android.R;
import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.analytics.DefaultAnalyticsProvider;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.api.environment.Production;
import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.cache.SharedPrefAccountCache;
import melvalin.android.cache.SharedPrefLocationCache;
import melvalin.android.cache.SharedPrefSessionCache;
import melvalin.android.di.scope.ApplicationScope;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.AppConfig;
import melvalin.android.model.domain.DebugCredentials;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.providers.ConnectivityProvider;
import melvalin.android.providers.IConnectivityProvider;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.rx.providers.SchedulerProvider;
import melvalin.android.sharedPref.DebugSharedPreferences;
import melvalin.android.tools.DeveloperToolsNoOp;
import melvalin.android.tools.IDeveloperTools;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import dagger.Provides;

@dagger.Module
@ApplicationScope
public class AppModule {

    /**
     * Set once in the constructor and returned unchanged by providesApplication for the life of
     * the module.
     */
    private final Application mApplication;
    /**
     * This is the Context bound for the whole graph through providesAppContext; providesAppConfig
     * also reads boolean resources from this field directly rather than from its Context
     * parameter.
     */
    private final Context mContext;

    /**
     * Both arguments must exist before the component is built, because the bindings below hand
     * them out exactly as given.
     */
    public AppModule(Application application, Context appContext) {
        mContext = appContext;
        mApplication = application;
    }

    @Provides
    Application providesApplication() {
        return mApplication;
    }

    @Provides
    public Context providesAppContext() {
        return mContext;
    }

    @Provides
    public DebugSharedPreferences providesDebugSharedPreferences(Context context) {
       return new DebugSharedPreferences(context);
    }

    @Provides
    IDeveloperTools providesDeveloperTools(DebugSharedPreferences debugSharedPreferences) {
        return new DeveloperToolsNoOp();
    }


    @Provides
    public IConnectivityProvider providesConnectivityProvider(Context context) {
        return new ConnectivityProvider(context);
    }

    @Provides
    public RxSchedulerProvider providesRxSchedulerProvider() {
        return new SchedulerProvider();
    }

    @Provides
    public AnalyticsProvider providesAnalyticsProvider(Context context) {
        return new DefaultAnalyticsProvider(context);
    }

    /**
     * Builds the Play services geofencing client from the bound Context; the matching factory
     * rejects a null result.
     */
    @Provides
    GeofencingClient providesGeofencingClient(Context context) {
        return LocationServices.getGeofencingClient(context);
    }

    /**
     * Gson gets the single injected TypeAdapterFactory, which NetworkModule binds to
     * GsonTypeAdapterFactory. The caches and the Retrofit converter therefore read and write JSON
     * with the same adapters.
     */
    @Provides
    public Gson providesGson(TypeAdapterFactory typeAdapterFactory) {
            return new GsonBuilder()
                    .registerTypeAdapterFactory(typeAdapterFactory)
                    .create();
    }

    @Provides
    public IEnvironment providesEnvironment(DebugSharedPreferences debugSharedPreferences, Context context) {
        return new Production(context);
    }

    /**
     * Builds the app configuration from resources. The is_schema_app boolean becomes the schema
     * flag, and the dealerId and dealerCode strings become the account id and account token.
     */
    @Provides
    public IAppConfig providesAppConfig(IEnvironment environment, Context context) {
        final boolean isSchemaApp = mContext.getResources().getBoolean(R.bool.is_schema_app);
        final IAccountDetail account = AccountDetail.builder()
                .accountId(context.getString(R.string.dealerId))
                .accountToken(context.getString(R.string.dealerCode))
                .build();

        // Stays null unless the use_debug_credentials resource is true. With that flag false,
        // AppConfig receives null credentials; with it true, the environment's API key is wrapped
        // in DebugCredentials.
        DebugCredentials debugCredentials = null;
        if (mContext.getResources().getBoolean(R.bool.use_debug_credentials)) {
            debugCredentials = new DebugCredentials(environment.apiKey());
        }
        return new AppConfig(isSchemaApp, account, debugCredentials);
    }

    /**
     * Each of the three caches below gets the bound Context and the shared Gson, so changing
     * Gson's adapters changes how cached values are read back.
     */
    @Provides
    public ISessionCache providesSessionCache(Context context, Gson gson) {
        return new SharedPrefSessionCache(context, gson);
    }

    @Provides
    public IAccountDetailCache providesAccountCache(Context context, Gson gson) {
        return new SharedPrefAccountCache(context, gson);
    }

    @Provides
    public ILocationCache providesLocationCache(Context context, Gson gson) {
        return new SharedPrefLocationCache(context, gson);
    }

    @Provides
    NavigationFragmentManager providesNavigationFragmentManager() {
        return new NavigationFragmentManager();
    }

    /**
     * Combines the three caches, the two services from NetworkModule, and the scheduler, analytics
     * and config bindings into one presenter. The argument order must match the LauncherPresenter
     * constructor.
     */
    @Provides
    LauncherPresenter providesLauncherPresenter(ISessionCache sessionCache,
                                                IAccountDetailCache accountCache,
                                                ILocationCache locationCache,
                                                DevicesService devicesService,
                                                DealershipService dealershipService,
                                                RxSchedulerProvider schedulers,
                                                AnalyticsProvider analyticsProvider,
                                                IAppConfig appConfig) {
        return new LauncherPresenter(sessionCache, accountCache, locationCache, devicesService, dealershipService,
                schedulers, analyticsProvider, appConfig);
    }
}
