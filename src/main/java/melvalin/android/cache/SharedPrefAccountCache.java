/*
 * Keeps one account as a JSON string under the "account" key in a private preferences file of its
 * own. write serializes it with Gson as AccountDetail and stores it with apply, which returns
 * before the disk write finishes. read parses it back as the same type and returns absent for a
 * missing key, for a null parse result, or for unparseable JSON, the last after clearing the file.
 */
package melvalin.android.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.IAccountDetail;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Account cache in shared preferences, stored as JSON.
 */
public class SharedPrefAccountCache implements IAccountDetailCache {

    private static final String SHARED_PREF_KEY = SharedPrefAccountCache.class.getCanonicalName();
    private static final String KEY_ACCOUNT = "account";

    private Context mContext;
    private Gson mGson;

    public SharedPrefAccountCache(Context context, Gson gson) {
        mContext = context;
        mGson = gson;
    }

    @Override
    public Optional<IAccountDetail> read() {
        Optional<IAccountDetail> optional;
        final SharedPreferences prefs = prefs(mContext);

        if (!prefs.contains(KEY_ACCOUNT)) {
            optional = Optional.absent();
        } else {
            final String serializedAccount = prefs.getString(KEY_ACCOUNT, null);
            try {
                IAccountDetail account = mGson.fromJson(serializedAccount, AccountDetail.class);
                // Gson gives null for empty input, and fromNullable turns that into absent instead
                // of throwing.
                optional = Optional.fromNullable(account);
            } catch (JsonParseException e) {
                // Unreadable cached JSON is wiped so the next read does not fail the same way.
                clear();
                optional = Optional.absent();
            }
        }
        return optional;
    }

    @Override
    public void write(IAccountDetail account) {
        String serialized = mGson.toJson(account, AccountDetail.class);
        prefs(mContext).edit().putString(KEY_ACCOUNT, serialized).apply();
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    private void clear() {
        // Synchronous commit, so the file is empty before read returns absent; clear removes every
        // key in this file, not only the account.
        prefs(mContext).edit().clear().commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }
}
