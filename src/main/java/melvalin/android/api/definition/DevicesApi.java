package melvalin.android.api.definition;

import melvalin.android.api.request.RegisterDeviceRequest;
import melvalin.android.api.response.RegisterDeviceJson;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service for device registration. The result is wrapped in Response so a non-2xx reply
 * arrives as data rather than as a stream error.
 */
public interface DevicesApi {
    /**
     * Authorized with the account's token; the reply carries the new session's user token.
     */
    @POST("api/v1/accounts/{account_id}/devices")
    Observable<Response<RegisterDeviceJson>> registerDevice(@Path("account_id") String account_id,
                                                            @Header("Authorization") String auth,
                                                            @Body RegisterDeviceRequest request
    );
}
