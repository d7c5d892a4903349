/*
 * Supplies RxJava's shared io thread pool for background work and the Android main thread for
 * delivering results to views.
 */
package melvalin.android.rx.providers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's io scheduler and the Android main thread.
 */
public class SchedulerProvider implements RxSchedulerProvider {

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
