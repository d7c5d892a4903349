package melvalin.android.network.interceptor;

import melvalin.android.providers.IConnectivityProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request with an IOException before it is sent when the device has no connection.
 */
public class ConnectivityCheckInterceptor implements Interceptor {

    private final IConnectivityProvider mConnectivityProvider;

    public ConnectivityCheckInterceptor(IConnectivityProvider connectivityProvider) {
        mConnectivityProvider = connectivityProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!mConnectivityProvider.isConnected()) {
            // The caller gets an IOException, as for any failed OkHttp call, and nothing is sent.
            throw new IOException("No network connection");
        }
        // When connected, the request passes on unchanged.
        return chain.proceed(chain.request());
    }
}
