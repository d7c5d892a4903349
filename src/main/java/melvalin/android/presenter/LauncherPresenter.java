/*
 * Runs the app's launch as one Rx chain: it gets the account detail and writes it to the account
 * cache, registers this device to get a session and writes that to the session cache, then fetches
 * the dealership and hands the view a DealershipModule holding all three. Work runs on the io
 * scheduler and the view is called on the ui scheduler. A shared status holder lets the view's
 * error callback report the Integer the services pass to the error consumer.
 */
package melvalin.android.presenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.cache.IAccountDetailCache;
import melvalin.android.cache.ILocationCache;
import melvalin.android.cache.ISessionCache;
import melvalin.android.di.module.DealershipModule;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IAppConfig;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.rx.providers.RxSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

/**
 * The launch: finds the account, registers this device for a session and loads the dealership,
 * caching the account and the session on the way.
 */
public class LauncherPresenter {

    public interface View {
        /**
         * @param launch the dealership with the session and account that loaded it
         */
        void showDealership(DealershipModule launch);

        /**
         * @param status the HTTP status of a refused request, or null when the launch failed
         *               otherwise
         */
        void showLaunchError(@Nullable Integer status, Throwable error);
    }

    private final ISessionCache mSessionCache;
    private final IAccountDetailCache mAccountCache;
    private final ILocationCache mLocationCache;
    private final DevicesService mDevicesService;
    private final DealershipService mDealershipService;
    private final RxSchedulerProvider mSchedulers;
    private final AnalyticsProvider mAnalyticsProvider;
    private final IAppConfig mAppConfig;

    public LauncherPresenter(ISessionCache sessionCache,
                             IAccountDetailCache accountCache,
                             ILocationCache locationCache,
                             DevicesService devicesService,
                             DealershipService dealershipService,
                             RxSchedulerProvider schedulers,
                             AnalyticsProvider analyticsProvider,
                             IAppConfig appConfig) {
        mSessionCache = sessionCache;
        mAccountCache = accountCache;
        mLocationCache = locationCache;
        mDevicesService = devicesService;
        mDealershipService = dealershipService;
        mSchedulers = schedulers;
        mAnalyticsProvider = analyticsProvider;
        mAppConfig = appConfig;
    }

    /**
     * The steps are nested flatMaps, so each request starts only after the one before it emits;
     * the account and session are cached as soon as they arrive, so a later failure leaves them
     * written. The caller owns the returned Disposable and must dispose it to stop the chain.
     */
    public Disposable launch(Context context, View view) {
        // With debug credentials the account is looked up by its id, as the build script does.
        Observable<IAccountDetail> account = mAppConfig.getDebugCredentials() == null
                ? Observable.just(mAppConfig.getAccount())
                : mDealershipService.getAccountDetail(mAppConfig.getAccount(), mAppConfig.getDebugCredentials());
        // AtomicReference lets the lambda below, running on the io thread, hand a value to the
        // error handler on the ui thread; it stays null unless a service passes a pair to
        // errorConsumer before the failure.
        AtomicReference<Integer> status = new AtomicReference<>();
        // Only the Integer half of each pair is kept; the response body is dropped.
        Consumer<Pair<ResponseBody, Integer>> errorConsumer = error -> status.set(error.second);

        return account
                .doOnNext(mAccountCache::write)
                .flatMap(detail -> mDevicesService.registerDevice(context, detail, errorConsumer)
                        .doOnNext(mSessionCache::write)
                        .flatMap(session -> mDealershipService.getDealership(detail, session, errorConsumer)
                                .map(dealership -> new DealershipModule(dealership, session, detail))))
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.ui())
                .subscribe(view::showDealership, error -> view.showLaunchError(status.get(), error));
    }
}
