/*
 * Loads the offers for the account and session it was built with and hands them, or the failure,
 * to the view.
 */
package melvalin.android.presenter;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.rx.providers.RxSchedulerProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The offers page of a launched session.
 */
public class MainPresenter {

    public interface View {
        void showOffers(List<IOffer> offers);

        void showOffersError(Throwable error);
    }

    private final ISession mSession;
    private final IAccount mAccount;
    private final IDealership mDealership;
    private final DealershipService mDealershipService;
    private final RxSchedulerProvider mSchedulers;
    private final AnalyticsProvider mAnalyticsProvider;

    public MainPresenter(ISession session,
                         IAccount account,
                         IDealership dealership,
                         DealershipService dealershipService,
                         RxSchedulerProvider schedulers,
                         AnalyticsProvider analyticsProvider) {
        mSession = session;
        mAccount = account;
        mDealership = dealership;
        mDealershipService = dealershipService;
        mSchedulers = schedulers;
        mAnalyticsProvider = analyticsProvider;
    }

    /**
     * The request runs on the io scheduler and both callbacks run on the ui scheduler; the view
     * gets showOffers for each list emitted or showOffersError on failure. Each call starts a new
     * request, and the caller must dispose the returned Disposable to keep a pending one from
     * reaching the view.
     */
    public Disposable loadOffers(View view) {
        return mDealershipService.getOffers(mAccount, mSession)
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.ui())
                .subscribe(view::showOffers, view::showOffersError);
    }
}
