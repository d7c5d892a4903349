/*
 * Holds the account and the optional debug credentials that callers read through IAppConfig.
 */
package melvalin.android.model.domain;

import android.support.annotation.Nullable;

public class AppConfig implements IAppConfig {
    private final boolean mIsSchemaApp;
    private final IAccountDetail mAccount;
    /**
     * Handed out unchanged by getDebugCredentials, so callers must handle null.
     */
    @Nullable private final DebugCredentials mDebugCredentials;

    /**
     * debugCredentials is null unless the build asks for debug credentials.
     */
    public AppConfig(boolean isSchemaApp, IAccountDetail account, @Nullable DebugCredentials debugCredentials) {
        mIsSchemaApp = isSchemaApp;
        mAccount = account;
        mDebugCredentials = debugCredentials;
    }

    @Override
    public IAccountDetail getAccount() {
        return mAccount;
    }

    @Nullable
    @Override
    public IDebugCredentials getDebugCredentials() {
        return mDebugCredentials;
    }
}
