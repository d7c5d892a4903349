/*
 * Stamps every outgoing OkHttp request with one User-Agent string, built once in the constructor
 * from the three values given.
 */
package melvalin.android.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sets the User-Agent header, e.g. "Melvalin/1.0 (Android 28; device)".
 */
public class UserAgentInterceptor implements Interceptor {

    private final String mUserAgent;

    public UserAgentInterceptor(String appVersion, String androidVersion, String device) {
        mUserAgent = "Melvalin/" + appVersion + " (Android " + androidVersion + "; " + device + ")";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent already on the request rather than adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", mUserAgent)
                .build());
    }
}
