/*
 * Declares the Retrofit endpoints for fetching an account, its offers, its locations near a point,
 * and account listings. Every call takes the Authorization header value from the caller. Each
 * returns an RxJava Observable that wraps the full Retrofit Response, so callers check the status
 * code and read the body themselves.
 */
package melvalin.android.api.definition;

import melvalin.android.api.response.AccountDetailJson;
import melvalin.android.api.response.AllAccountsJson;
import melvalin.android.api.response.AllOffersJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceListJson;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DealershipApi {
    /**
     * Only this endpoint sends an explicit Accept header asking for JSON.
     */
    @Headers({ "Accept: application/json" })
    @GET("api/v1/accounts/{account_id}")
    Observable<Response<DealershipJson>> getDealership(@Path("account_id") String account_id,
                                                      @Header("Authorization") String token
    );

    @GET("api/v1/accounts/{account_id}/offers")
    Observable<Response<AllOffersJson>> getOffers(@Path("account_id") String account_id,
                                           @Header("Authorization") String auth
    );

    /**
     * Latitude and longitude go into the query string, while the account id fills the path
     * segment.
     */
    @GET("api/v1/accounts/{account_id}/locations")
    Observable<Response<GeofenceListJson>> getLocations(@Path("account_id") String account_id,
                                                        @Query("latitude") double lat,
                                                        @Query("longitude") double lng,
                                                        @Header("Authorization") String auth
    );

    /**
     * The relative path has no leading slash, so Retrofit resolves it against the configured base
     * URL.
     */
    @GET("api/v1/accounts_for_build_script/")
    Observable<Response<AllAccountsJson>> getAccounts(
            @Header("Authorization") String auth
    );

    @GET("api/v1/accounts_for_build_script/{account_id}")
    Observable<Response<AccountDetailJson>> getAccount(
            @Path("account_id") String account_id,
            @Header("Authorization") String auth
    );
}
