/*
 * Supplies LauncherPresenter instances by resolving eight dependency providers and passing their
 * values to AppModule.providesLauncherPresenter. The constructor and create() both take the module
 * plus one provider per presenter argument. get() pulls a fresh value from each provider and then
 * calls the module once. Nothing is cached between get() calls, so each call returns whatever the
 * module builds from the values obtained at that moment.
 */
package melvalin.android.di.module;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.presenter.LauncherPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLauncherPresenterFactory implements Factory<LauncherPresenter> {
  private final AppModule module;

  private final Provider<ISessionCache> sessionCacheProvider;

  private final Provider<IAccountDetailCache> accountCacheProvider;

  private final Provider<ILocationCache> locationCacheProvider;

  private final Provider<DevicesService> devicesServiceProvider;

  private final Provider<DealershipService> dealershipServiceProvider;

  private final Provider<RxSchedulerProvider> schedulersProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  private final Provider<IAppConfig> appConfigProvider;

  public AppModule_ProvidesLauncherPresenterFactory(
      AppModule module,
      Provider<ISessionCache> sessionCacheProvider,
      Provider<IAccountDetailCache> accountCacheProvider,
      Provider<ILocationCache> locationCacheProvider,
      Provider<DevicesService> devicesServiceProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<IAppConfig> appConfigProvider) {
    // These asserts run only when Java assertions are enabled. With assertions off, a null
    // provider is stored as is and fails later with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert sessionCacheProvider != null;
    this.sessionCacheProvider = sessionCacheProvider;
    assert accountCacheProvider != null;
    this.accountCacheProvider = accountCacheProvider;
    assert locationCacheProvider != null;
    this.locationCacheProvider = locationCacheProvider;
    assert devicesServiceProvider != null;
    this.devicesServiceProvider = devicesServiceProvider;
    assert dealershipServiceProvider != null;
    this.dealershipServiceProvider = dealershipServiceProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public LauncherPresenter get() {
    // Providers are read in the same order as the module method's parameters, from session cache
    // through app config. If the module returns null, checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.providesLauncherPresenter(
            sessionCacheProvider.get(),
            accountCacheProvider.get(),
            locationCacheProvider.get(),
            devicesServiceProvider.get(),
            dealershipServiceProvider.get(),
            schedulersProvider.get(),
            analyticsProvider.get(),
            appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does exactly what the constructor does, with no checks beyond the
   * constructor's asserts.
   */
  public static Factory<LauncherPresenter> create(
      AppModule module,
      Provider<ISessionCache> sessionCacheProvider,
      Provider<IAccountDetailCache> accountCacheProvider,
      Provider<ILocationCache> locationCacheProvider,
      Provider<DevicesService> devicesServiceProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulersProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<IAppConfig> appConfigProvider) {
    return new AppModule_ProvidesLauncherPresenterFactory(
        module,
            sessionCacheProvider,
            accountCacheProvider,
            locationCacheProvider,
            devicesServiceProvider,
            dealershipServiceProvider,
            schedulersProvider,
            analyticsProvider,
            appConfigProvider);
  }
}
