/*
 * Supplies the session-level graph with the dealership, session and account it was constructed
 * with, plus a LocationService and a MainPresenter. MainPresenter gets those three values back
 * through this module's own bindings. It also receives DealershipService from NetworkModule and
 * the scheduler provider and analytics from AppModule.
 */
package melvalin.android.di.module;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.di.scope.SessionScope;
import melvalin.android.location.LocationService;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.presenter.MainPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.Provides;

@dagger.Module
@SessionScope
public class DealershipModule {

    private IDealership mDealership;
    private ISession mSession;
    private IAccount mAccount;

    /**
     * The three values are stored as given and returned unchanged by the matching provides
     * methods; nothing here checks them for null.
     */
    public DealershipModule(IDealership dealership, ISession session, IAccount account) {
        this.mDealership = dealership;
        this.mSession = session;
        this.mAccount = account;
    }

    @Provides
    public IDealership providesDealership() {
        return mDealership;
    }

    @Provides
    public ISession providesSession() {
        return mSession;
    }

    @Provides
    public IAccount providesAccount() {
        return mAccount;
    }

    /**
     * Each call builds a new LocationService.
     */
    @Provides
    LocationService locationService() {
        return new LocationService();
    }

    @Provides
    public MainPresenter providesMainPresenter(ISession session,
                                        IAccount account,
                                        IDealership dealership,
                                        DealershipService dealershipService,
                                        RxSchedulerProvider schedulerProvider,
                                        AnalyticsProvider analyticsProvider) {
        return new MainPresenter(session, account, dealership, dealershipService, schedulerProvider,
                analyticsProvider);
    }
}
