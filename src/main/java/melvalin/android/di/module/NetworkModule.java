/*
 * Builds the HTTP and JSON-mapping layer: a base OkHttpClient, Retrofit interfaces for the devices
 * and dealership APIs, the transformers that turn response JSON into domain objects, and the two
 * services that combine them. The base client is assembled from injected interceptor lists. Each
 * API binding then derives its own client with newBuilder(), adds a user-agent interceptor and a
 * second logger, and points Retrofit at the environment's base URL. Bodies are decoded with the
 * Gson from AppModule, which uses the TypeAdapterFactory bound here, and calls are adapted to
 * RxJava 2 types. DealershipService depends on the dealership and geofence-list transformers,
 * which pull in the colour, brand, product, geofence and menu item transformers.
 */
package melvalin.android.di.module;

import android.os.Build;
import android.support.v4.util.Pair;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.definition.DevicesApi;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.di.qualifier.OkHttpInterceptors;
import melvalin.android.di.qualifier.OkHttpNetworkInterceptors;
import melvalin.android.di.scope.ApplicationScope;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.network.adapter.GsonTypeAdapterFactory;
import melvalin.android.network.interceptor.ConnectivityCheckInterceptor;
import melvalin.android.network.interceptor.UserAgentInterceptor;
import melvalin.android.providers.IConnectivityProvider;
import melvalin.android.transform.BrandTransformer;
import melvalin.android.transform.ColorParser;
import melvalin.android.transform.DealershipTransformer;
import melvalin.android.transform.GeofenceListTransformer;
import melvalin.android.transform.GeofenceTransformer;
import melvalin.android.transform.IColorParser;
import melvalin.android.transform.ITransformer;
import melvalin.android.transform.MenuItemMetaData;
import melvalin.android.transform.MenuItemTransformer;
import melvalin.android.transform.MenuItemTypeTransformer;
import melvalin.android.transform.ProductTransformer;
import melvalin.android.transform.SessionTransformer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@ApplicationScope
public class NetworkModule {

    @Provides
    public OkHttpClient providesOkHttpClient(
            IConnectivityProvider connectivityProvider,
            @OkHttpInterceptors List<Interceptor> interceptors,
            @OkHttpNetworkInterceptors List<Interceptor> networkInterceptors) {
        // Application interceptors run in the order they are added. The connectivity check
        // therefore runs first, then the logger, then each custom interceptor in list order.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // Add ConnectivityCheckInterceptor so we can check for connectivity at every request.
        okHttpBuilder.addInterceptor(new ConnectivityCheckInterceptor(connectivityProvider));

        // Add an HttpLoggingInterceptor at the request level; bodies and headers stay out of the log
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpBuilder.addInterceptor(logger);

        // Add any custom interceptors
        for (Interceptor interceptor : interceptors)
            okHttpBuilder.addInterceptor(interceptor);

        // Add any custom network-level interceptors
        for (Interceptor networkInterceptor : networkInterceptors)
            okHttpBuilder.addNetworkInterceptor(networkInterceptor);

        // Empty interceptor lists are accepted; the loops then add nothing, and the client carries
        // only the connectivity check and the logger.
        return okHttpBuilder.build();
    }

    /**
     * The first argument is passed as a fixed literal, while the other two come from the running
     * device: the SDK level as a decimal string, for example "26", and the device name.
     */
    @Provides
    public UserAgentInterceptor providesUserAgentInterceptor() {
        return new UserAgentInterceptor("10.0.4.6", String.valueOf(Build.VERSION.SDK_INT), Build.DEVICE);
    }

    /**
     * AppModule's Gson registers this factory, so the Retrofit converter below decodes with it
     * too.
     */
    @Provides
    public TypeAdapterFactory providesTypeAdapterFactory() {
        return GsonTypeAdapterFactory.create();
    }

    @Provides
    public GsonConverterFactory providesGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    public RxJava2CallAdapterFactory providesCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    public ITransformer<RegisterDeviceJson, ISession> providesSessionTransformer() {
        return new SessionTransformer();
    }

    /**
     * The dealership transformer is composed from a colour parser and four child transformers,
     * each resolved from a binding in this module, so all five must be bound for this one to
     * resolve.
     */
    @Provides
    public ITransformer<DealershipJson, IDealership> providesDealershipTransformer(IColorParser colorParser,
                                                                    ITransformer<BrandJson, IBrand>   brandTransformer,
                                                                    ITransformer<Pair<ProductJson, List<IBrand>>, IProduct>   productTransformer,
                                                                    ITransformer<GeofenceJson, IGeofence> geofenceTransformer,
                                                                    ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem>  menuItemTransformer) {
          return new DealershipTransformer(colorParser, brandTransformer, productTransformer,
                  geofenceTransformer, menuItemTransformer);
    }

    @Provides
    public ITransformer<BrandJson, IBrand> providesBrandTransformer() {
        return new BrandTransformer();
    }

    @Provides
    public IColorParser providesColorParser() {
        return new ColorParser();
    }

    @Provides
    public ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> providesProductTransformer() {
        return new ProductTransformer();
    }

    @Provides
    public ITransformer<GeofenceJson, IGeofence> providesGeofenceTransformer() {
        return new GeofenceTransformer();
    }

    /**
     * The per-item transformer comes from providesGeofenceTransformer, the same binding the
     * dealership transformer receives. That binding stores nothing, so each receives its own
     * instance.
     */
    @Provides
    public ITransformer<GeofenceListJson, List<IGeofence>> providesGeofenceListTransformer(ITransformer<GeofenceJson, IGeofence> geofenceTransformer) {
        return new GeofenceListTransformer(geofenceTransformer);
    }

    /**
     * Depends on the type transformer bound just below, which maps a MenuItemJson to a
     * MenuItemType.
     */
    @Provides
    public ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> providesMenuItemTransformer(ITransformer<MenuItemJson, MenuItemType> menuItemTypeTransformer) {
        return new MenuItemTransformer(menuItemTypeTransformer);
    }

    @Provides
    public ITransformer<MenuItemJson, MenuItemType> providesMenuItemTypeTransformer() {
        return new MenuItemTypeTransformer();
    }

    /**
     * newBuilder() keeps the base client's interceptors, so the user-agent interceptor and this
     * logger run after the connectivity check, the first logger and the custom interceptors. The
     * derived client also shares the base client's connection pool and dispatcher.
     */
    @Provides
    public DevicesApi providesDevicesApi(OkHttpClient okHttpClient,
                                  UserAgentInterceptor userAgentInterceptor,
                                  IEnvironment environment,
                                  RxJava2CallAdapterFactory callAdapterFactory,
                                  GsonConverterFactory gsonConverterFactory) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Only this client overrides the timeouts, setting read, write and connect to 30 seconds
        // each.
        OkHttpClient newClient = okHttpClient.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(logInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        // Relative endpoint paths in DevicesApi resolve against environment.baseUrl(). Results are
        // wrapped by the RxJava 2 adapter, and bodies are read by the Gson converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.baseUrl())
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(newClient)
                .build();

        // create() returns a runtime implementation of the interface whose calls go through this
        // Retrofit instance.
        return retrofit.create(DevicesApi.class);
    }

    @Provides
    public DealershipApi providesDealershipApi(OkHttpClient okHttpClient,
                                        UserAgentInterceptor userAgentInterceptor,
                                           IEnvironment environment,
                                           RxJava2CallAdapterFactory callAdapterFactory,
                                           GsonConverterFactory gsonConverterFactory) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Same derivation as the devices client but without timeout overrides, so dealership calls
        // keep the base client's timeouts.
        OkHttpClient newClient = okHttpClient.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(logInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.baseUrl())
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(newClient)
                .build();

        return retrofit.create(DealershipApi.class);
    }

    /**
     * RegisterDeviceJson responses are mapped to ISession by the SessionTransformer bound above.
     */
    @Provides
    public DevicesService providesDevicesService(DevicesApi devicesApi, ITransformer<RegisterDeviceJson, ISession> sessionTransformer) {
        return new DevicesService(devicesApi, sessionTransformer);
    }

    /**
     * The service receives the dealership API plus two mappers: one for a full dealership and one
     * for a list of geofences.
     */
    @Provides
    DealershipService providesDealershipService(DealershipApi dealershipApi,
                                                ITransformer<DealershipJson, IDealership> dealershipTransformer,
                                                ITransformer<GeofenceListJson, List<IGeofence>> geofenceTransformer) {
        return new DealershipService(dealershipApi, dealershipTransformer, geofenceTransformer);
    }
}
