/*
 * Supplies DealershipService by pulling an API instance and two transformers from their providers
 * and passing them to NetworkModule.providesDealershipService. Every get() repeats the whole
 * lookup, because the factory keeps only the module and the three providers. A new service is
 * therefore built on each call unless the providers themselves return shared objects.
 */
package melvalin.android.di.module;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.service.DealershipService;
import melvalin.android.transform.ITransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDealershipServiceFactory implements Factory<DealershipService> {
  private final NetworkModule module;

  private final Provider<DealershipApi> dealershipApiProvider;

  private final Provider<ITransformer<DealershipJson, IDealership>> dealershipTransformerProvider;

  private final Provider<ITransformer<GeofenceListJson, List<IGeofence>>> geofenceTransformerProvider;

  public NetworkModule_ProvidesDealershipServiceFactory(
      NetworkModule module,
      Provider<DealershipApi> dealershipApiProvider,
      Provider<ITransformer<DealershipJson, IDealership>> dealershipTransformerProvider,
      Provider<ITransformer<GeofenceListJson, List<IGeofence>>> geofenceTransformerProvider) {
    // These asserts check the arguments only when Java assertions are enabled. With assertions
    // off, a null is stored as is and surfaces as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert dealershipApiProvider != null;
    this.dealershipApiProvider = dealershipApiProvider;
    assert dealershipTransformerProvider != null;
    this.dealershipTransformerProvider = dealershipTransformerProvider;
    assert geofenceTransformerProvider != null;
    this.geofenceTransformerProvider = geofenceTransformerProvider;
  }

  @Override
  public DealershipService get() {
    // Providers are read in the parameter order of providesDealershipService: the API, then the
    // dealership transformer, then the geofence-list transformer. A null service from the module
    // makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDealershipService(
            dealershipApiProvider.get(),
            dealershipTransformerProvider.get(),
            geofenceTransformerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Behaves exactly like calling the constructor, including its asserts, and returns the factory
   * under its Factory interface type.
   */
  public static Factory<DealershipService> create(
      NetworkModule module,
      Provider<DealershipApi> dealershipApiProvider,
      Provider<ITransformer<DealershipJson, IDealership>> dealershipTransformerProvider,
      Provider<ITransformer<GeofenceListJson, List<IGeofence>>> geofenceTransformerProvider) {
    return new NetworkModule_ProvidesDealershipServiceFactory(
        module, dealershipApiProvider, dealershipTransformerProvider, geofenceTransformerProvider);
  }
}
