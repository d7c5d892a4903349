package melvalin.android.transform;

import io.reactivex.functions.Function;

/**
 * Turns an API response type F into a domain type T; being an Rx Function, it can be passed
 * straight to Observable.map().
 */
public interface ITransformer<F, T> extends Function<F, T> {
}
