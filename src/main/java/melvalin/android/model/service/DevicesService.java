/*
 * Registers the running device against an account and turns the server reply into an ISession.
 * registerDevice gathers device facts into a RegisterDeviceRequest and sends it with the account
 * id and the account token as authorization. It reports any error body to an optional consumer,
 * fails the stream on a non-2xx status, and maps the body through the injected transformer.
 */
package melvalin.android.model.service;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import melvalin.android.api.definition.DevicesApi;
import melvalin.android.api.request.RegisterDeviceRequest;
import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.ISession;
import melvalin.android.transform.ITransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import zeta.android.utils.annotation.NeedsRefactor;

public class DevicesService {
    private DevicesApi mApi;
    private ITransformer<RegisterDeviceJson, ISession> mSessionTransformer;

    private static final String AUTH_TOKEN_PATTERN = "Token token=%s";

    public DevicesService(DevicesApi api, ITransformer<RegisterDeviceJson, ISession> transformer) {
        mApi = api;
        mSessionTransformer = transformer;
    }

    /**
     * Reads the Settings.Secure ANDROID_ID value for this device, which registerDevice sends as
     * the device identifier.
     */
    public static String getDeviceIdentifier(@NonNull Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @NeedsRefactor(explanation = "need some error handling around the retrofit.Response<>.  Non 200 OK responses will have a null response body (but maybe an error body()  Check the status code before proceeding, and if there's no clear way to handle   the error here, change the return type from ISession to a compound object that   can hold error data.")
    public Observable<ISession> registerDevice(@NonNull Context context, @NonNull IAccountDetail account, @Nullable Consumer<Pair<ResponseBody, Integer>> errorConsumer) {
        // The request carries the SDK level as text (SDK 28 becomes "28"), a fixed app version,
        // the platform name android and the device model.
        RegisterDeviceRequest registerRequest = RegisterDeviceRequest.builder()
                .androidVersion(String.valueOf(Build.VERSION.SDK_INT))
                .appVersion(String.valueOf(1046))
                .deviceIdentifier(getDeviceIdentifier(context))
                .platform("android")
                .deviceModel(Build.MODEL)
                .build();

        // Authorizes with the account detail's own token, and the second map passes the unwrapped
        // body to the transformer, producing the ISession the caller receives.
        return mApi.registerDevice(account.getAccountId(), String.format(AUTH_TOKEN_PATTERN, account.getAccountToken()), registerRequest)
                .map((response) -> {
                    // The consumer sees the error body and status code before the HttpException is
                    // thrown; with a null consumer the error shows up only as the failed stream.
                    if (response.errorBody() != null
                            && errorConsumer != null) {
                        errorConsumer.accept(Pair.create(response.errorBody(), response.code()));
                    }
                    // A non-success response has a null body, which an RxJava map cannot return.
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    return response.body();
                })
                .map(mSessionTransformer);
    }
}
