/*
 * Supplies LocationService by calling DealershipModule.locationService on every get(); a null
 * result throws a NullPointerException with the given message instead of being returned.
 */
package melvalin.android.di.module;

import melvalin.android.location.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DealershipModule_LocationServiceFactory implements Factory<LocationService> {
  private final DealershipModule module;

  public DealershipModule_LocationServiceFactory(DealershipModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationService get() {
    return Preconditions.checkNotNull(
        module.locationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationService> create(DealershipModule module) {
    return new DealershipModule_LocationServiceFactory(module);
  }
}
