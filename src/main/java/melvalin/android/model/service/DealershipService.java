/*
 * Wraps the dealership HTTP API as RxJava Observables of domain objects. Each call formats a token
 * into an authorization value through AUTH_TOKEN_PATTERN, sends it with the request, unwraps the
 * HTTP response, and maps the body through a transformer into domain types. Dealership, offer and
 * location calls use the session's user token, while the two account calls use the debug
 * credentials' auth token. Dealership and location results go through injected transformers, and
 * the other three create a new transformer on each call. Only getDealership also hands the raw
 * error body to a caller-supplied consumer.
 */
package melvalin.android.model.service;

import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IDebugCredentials;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.ISession;
import melvalin.android.transform.AccountDetailTransformer;
import melvalin.android.transform.AccountTransformer;
import melvalin.android.transform.ITransformer;
import melvalin.android.transform.OfferTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class DealershipService {
    private DealershipApi mApi;
    private ITransformer<DealershipJson, IDealership> mDealershipTransformer;
    private ITransformer<GeofenceListJson, List<IGeofence>> mGeofenceTransformer;

    /**
     * For a token abc this yields the value Token token=abc.
     */
    private static final String AUTH_TOKEN_PATTERN = "Token token=%s";

    public DealershipService(DealershipApi api,
                           ITransformer<DealershipJson, IDealership> dealershipTransformer,
                           ITransformer<GeofenceListJson, List<IGeofence>> geofenceTransformer) {
        mApi = api;
        mDealershipTransformer = dealershipTransformer;
        mGeofenceTransformer = geofenceTransformer;
    }

    /**
     * Errors are reported through errorConsumer as the error body plus HTTP status code; the
     * stream itself then fails with an HttpException.
     */
    public Observable<IDealership> getDealership(IAccount account,
                                                ISession session,
                                                @Nullable Consumer<Pair<ResponseBody, Integer>> errorConsumer) {
        // The injected transformer is applied in a second map after the response is unwrapped, so
        // an exception thrown inside it also ends the stream with an error.
        return mApi.getDealership(account.getAccountId(), String.format(AUTH_TOKEN_PATTERN, session.getUserToken()))
                    .map((response) -> {
                        // The error body is offered whenever one is present, before the status
                        // check; with a null consumer nothing is reported, and if the consumer
                        // itself throws, map fails the stream with that exception instead of the
                        // HttpException.
                        if (response.errorBody() != null
                                && errorConsumer != null) {
                            errorConsumer.accept(Pair.create(response.errorBody(), response.code()));
                        }
                        // On a non-success response the body is null, which an RxJava map cannot
                        // return.
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        // Reached only for 2xx status codes, where Response.isSuccessful is true.
                        return response.body();
                    })
                    .map(mDealershipTransformer);
    }

    /**
     * Authenticates with the debug credentials' auth token rather than a session; any non-2xx
     * status fails the stream with an HttpException, and no error body is handed out separately.
     */
    public Observable<IAccountDetail> getAccountDetail(IAccount account, IDebugCredentials debugCredentials) {
        return mApi.getAccount(account.getAccountId(), String.format(AUTH_TOKEN_PATTERN, debugCredentials.getAuthToken()))
                    .map((response) -> {
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    })
                    .map(new AccountDetailTransformer());
    }

    /**
     * Lists accounts without an account id, using only the debug credentials' token.
     */
    public Observable<List<IAccount>> getAccounts(IDebugCredentials debugCredentials) {
        return mApi.getAccounts(String.format(AUTH_TOKEN_PATTERN, debugCredentials.getAuthToken()))
                    .map((response) -> {
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    })
                    .map(new AccountTransformer());
    }

    public Observable<List<IOffer>> getOffers(IAccount account, ISession session) {
        return mApi.getOffers(account.getAccountId(), String.format(AUTH_TOKEN_PATTERN, session.getUserToken()))
                    .map((response -> {
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    }))
                    .map(new OfferTransformer());
    }

    /**
     * Sends lat and lon to the API as given, alongside the account id; no range check is made on
     * the coordinates here.
     */
    public Observable<List<IGeofence>> getLocations(IAccount account,
                                           ISession session,
                                           double lat,
                                           double lon) {
        return mApi.getLocations(account.getAccountId(), lat, lon, String.format(AUTH_TOKEN_PATTERN, session.getUserToken()))
                    .map((response) -> {
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    })
                    .map(mGeofenceTransformer);
    }

}
