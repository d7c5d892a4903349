package melvalin.android.providers;

/**
 * Tells whether the device has a network connection.
 */
public interface IConnectivityProvider {
    /**
     * ConnectivityCheckInterceptor checks this before every request.
     */
    boolean isConnected();
}
