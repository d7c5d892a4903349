package melvalin.android.rx.providers;

import io.reactivex.Scheduler;

/**
 * The schedulers work runs on (io) and results are observed on (ui).
 */
public interface RxSchedulerProvider {
    /**
     * Presenters depend on this interface so they can be given other schedulers, such as in tests.
     */
    Scheduler io();

    Scheduler ui();
}
