/*
 * Produces GeofencingClient instances by calling AppModule.providesGeofencingClient with a Context
 * taken from its provider. Each get() fetches a Context and calls the module again, storing
 * nothing. A null result throws a NullPointerException with the given message instead of reaching
 * the caller.
 */
package melvalin.android.di.module;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGeofencingClientFactory implements Factory<GeofencingClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGeofencingClientFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofencingClient get() {
    return Preconditions.checkNotNull(
        module.providesGeofencingClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeofencingClient> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesGeofencingClientFactory(module, contextProvider);
  }
}
