package melvalin.android.model.domain;

/**
 * Credentials for the build-script endpoints that list the backend's accounts.
 */
public interface IDebugCredentials {
    /**
     * DebugCredentials returns whatever its constructor got, null included.
     */
    String getAuthToken();
}
