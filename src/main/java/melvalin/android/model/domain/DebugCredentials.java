/*
 * Holds the auth token passed in and returns it unchanged from getAuthToken.
 */
package melvalin.android.model.domain;

public class DebugCredentials implements IDebugCredentials {
    private final String mAuthToken;

    public DebugCredentials(String authToken) {
        mAuthToken = authToken;
    }

    @Override
    public String getAuthToken() {
        return mAuthToken;
    }
}
