/*
 * Reads the backend's base URL and API key from string resources once, in the constructor, and
 * then returns those same stored strings through the IEnvironment getters on every call.
 */
package melvalin.android.api.environment;

import android.content.Context;

import melvalin.android.R;

/**
 * The backend named by the string resources base_url and api_key.
 */
public class Production implements IEnvironment {
    private final String mBaseUrl;
    private final String mApiKey;

    public Production(Context context) {
        mBaseUrl = context.getString(R.string.base_url);
        mApiKey = context.getString(R.string.api_key);
    }

    @Override
    public String baseUrl() {
        return mBaseUrl;
    }

    @Override
    public String apiKey() {
        return mApiKey;
    }
}
