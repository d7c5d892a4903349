/*
 * Answers whether the device is online by asking the system ConnectivityManager afresh on each
 * call.
 */
package melvalin.android.providers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity from the ConnectivityManager's active network.
 */
public class ConnectivityProvider implements IConnectivityProvider {

    private final Context mContext;

    public ConnectivityProvider(Context context) {
        mContext = context;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which counts as offline, as does a network
        // that is present but not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
