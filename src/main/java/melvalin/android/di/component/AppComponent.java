/*
 * Wires the app's objects from an AppModule and a NetworkModule: the constructor turns module
 * methods into Provider lambdas, and the public accessors call those providers or the modules
 * directly, so each accessor call asks the modules again. One Gson setup is shared by the three
 * caches and by the Gson converter factory of both APIs, and one environment provider feeds both
 * APIs and the app config. The launcher presenter gets its collaborators as providers, while the
 * main presenter is assembled on each call from a DealershipModule the caller supplies.
 */
package melvalin.android.di.component;

import android.content.Context;
import android.support.v4.util.Pair;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.di.module.AppModule;
import melvalin.android.di.module.AppModule_ProvidesGeofencingClientFactory;
import melvalin.android.di.module.AppModule_ProvidesLauncherPresenterFactory;
import melvalin.android.di.module.DealershipModule;
import melvalin.android.di.module.NetworkModule;
import melvalin.android.di.module.NetworkModule_ProvidesDealershipServiceFactory;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.presenter.MainPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.transform.ITransformer;

import com.google.android.gms.location.GeofencingClient;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The application graph, joined by hand as Dagger would join it: every object comes from the
 * modules' provider methods, through their generated factories where those exist. Nothing is
 * scoped, so each call builds a new object; no custom OkHttp interceptors are configured.
 */
public class AppComponent {
    /**
     * Kept for the accessors below, which call module methods directly instead of through a stored
     * provider.
     */
    private final AppModule mAppModule;
    private final NetworkModule mNetworkModule;

    private final Provider<Context> mContext;
    private final Provider<Gson> mGson;
    private final Provider<IEnvironment> mEnvironment;
    private final Provider<OkHttpClient> mOkHttpClient;
    private final Provider<ITransformer<GeofenceJson, IGeofence>> mGeofenceTransformer;
    private final Provider<ITransformer<GeofenceListJson, List<IGeofence>>> mGeofenceListTransformer;
    private final Provider<DealershipService> mDealershipService;
    private final Provider<LauncherPresenter> mLauncherPresenter;
    private final Provider<GeofencingClient> mGeofencingClient;

    public AppComponent(AppModule appModule, NetworkModule networkModule) {
        mAppModule = appModule;
        mNetworkModule = networkModule;
        mContext = appModule::providesAppContext;
        // Gson is assembled from the network module's type adapter factory, so the caches read and
        // write through the same adapters the APIs use.
        mGson = () -> appModule.providesGson(networkModule.providesTypeAdapterFactory());
        // Calls mContext.get() twice, once for the debug preferences and once for the environment
        // itself.
        mEnvironment = () -> appModule.providesEnvironment(
                appModule.providesDebugSharedPreferences(mContext.get()), mContext.get());
        // Both interceptor lists are empty; the user agent interceptor is handed to the API
        // providers instead, together with this client.
        mOkHttpClient = () -> networkModule.providesOkHttpClient(
                appModule.providesConnectivityProvider(mContext.get()),
                Collections.emptyList(), Collections.emptyList());
        mGeofenceTransformer = networkModule::providesGeofenceTransformer;
        // Wraps the same per-geofence transformer the dealership transformer uses, so list
        // responses and dealership responses convert geofences alike.
        mGeofenceListTransformer = () -> networkModule.providesGeofenceListTransformer(mGeofenceTransformer.get());
        // Local only: DealershipApi has no accessor and is reached through DealershipService.
        Provider<DealershipApi> dealershipApi = () -> networkModule.providesDealershipApi(mOkHttpClient.get(),
                networkModule.providesUserAgentInterceptor(), mEnvironment.get(),
                networkModule.providesCallAdapterFactory(), networkModule.providesGsonConverterFactory(mGson.get()));
        // Brands, products, geofences and menu items each get their own transformer; the menu item
        // transformer also takes the menu item type transformer.
        Provider<ITransformer<DealershipJson, IDealership>> dealershipTransformer = () ->
                networkModule.providesDealershipTransformer(networkModule.providesColorParser(),
                        networkModule.providesBrandTransformer(), networkModule.providesProductTransformer(),
                        mGeofenceTransformer.get(),
                        networkModule.providesMenuItemTransformer(networkModule.providesMenuItemTypeTransformer()));
        mDealershipService = NetworkModule_ProvidesDealershipServiceFactory.create(networkModule, dealershipApi,
                dealershipTransformer, mGeofenceListTransformer);
        mGeofencingClient = AppModule_ProvidesGeofencingClientFactory.create(appModule, mContext);
        // These method references make each get run the matching accessor below, so every get
        // builds a new cache, service, scheduler provider, analytics provider or config.
        mLauncherPresenter = AppModule_ProvidesLauncherPresenterFactory.create(appModule,
                this::sessionCache, this::accountCache, this::locationCache, this::devicesService,
                mDealershipService, this::schedulers, this::analytics, this::appConfig);
    }

    public ISessionCache sessionCache() {
        return mAppModule.providesSessionCache(mContext.get(), mGson.get());
    }

    public IAccountDetailCache accountCache() {
        return mAppModule.providesAccountCache(mContext.get(), mGson.get());
    }

    public ILocationCache locationCache() {
        return mAppModule.providesLocationCache(mContext.get(), mGson.get());
    }

    /**
     * Builds a new DevicesApi with the same client, user agent, environment, call adapter and
     * converter setup as DealershipApi, then pairs it with the session transformer.
     */
    public DevicesService devicesService() {
        return mNetworkModule.providesDevicesService(
                mNetworkModule.providesDevicesApi(mOkHttpClient.get(), mNetworkModule.providesUserAgentInterceptor(),
                        mEnvironment.get(), mNetworkModule.providesCallAdapterFactory(),
                        mNetworkModule.providesGsonConverterFactory(mGson.get())),
                mNetworkModule.providesSessionTransformer());
    }

    /**
     * Unlike devicesService, this goes through the factory provider built in the constructor.
     */
    public DealershipService dealershipService() {
        return mDealershipService.get();
    }

    public GeofencingClient geofencingClient() {
        return mGeofencingClient.get();
    }

    public RxSchedulerProvider schedulers() {
        return mAppModule.providesRxSchedulerProvider();
    }

    public AnalyticsProvider analytics() {
        return mAppModule.providesAnalyticsProvider(mContext.get());
    }

    public IAppConfig appConfig() {
        return mAppModule.providesAppConfig(mEnvironment.get(), mContext.get());
    }

    public LauncherPresenter launcherPresenter() {
        return mLauncherPresenter.get();
    }

    /**
     * The session part of the graph: the dealership, session and account of a finished launch.
     */
    public MainPresenter mainPresenter(DealershipModule module) {
        // Only dealershipService, schedulers and analytics come from this graph; the session,
        // account and dealership come from the caller's module.
        return module.providesMainPresenter(module.providesSession(), module.providesAccount(),
                module.providesDealership(), dealershipService(), schedulers(), analytics());
    }
}
