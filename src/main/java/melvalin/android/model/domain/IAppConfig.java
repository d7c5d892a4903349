package melvalin.android.model.domain;

import android.support.annotation.Nullable;

/**
 * The app's build-time configuration: the account it runs for and, in debug builds only, the
 * credentials that look accounts up.
 */
public interface IAppConfig {
    IAccountDetail getAccount();
    /**
     * AppConfig returns null here unless debug credentials were passed in.
     */
    @Nullable IDebugCredentials getDebugCredentials();
}
