/*
 * Keeps one session as a JSON string under the "session" key in a private preferences file of its
 * own. write serializes it with Gson as Session and saves it with apply, and read parses it back
 * the same way. A missing key or a null parse result yields absent, and a parse failure clears the
 * file before yielding absent.
 */
package melvalin.android.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.Session;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Session cache in shared preferences, stored as JSON.
 */
public class SharedPrefSessionCache implements ISessionCache {

    /**
     * Named after the class, so clearing this file leaves the account cache's file alone.
     */
    private static final String SHARED_PREF_KEY = SharedPrefSessionCache.class.getCanonicalName();
    private static final String KEY_SESSION = "session";

    private Context mContext;
    private Gson mGson;

    public SharedPrefSessionCache(Context context, Gson gson) {
        mContext = context;
        mGson = gson;
    }

    @Override
    public Optional<ISession> read() {
        Optional<ISession> optional;
        final SharedPreferences prefs = prefs(mContext);

        if (!prefs.contains(KEY_SESSION)) {
            optional = Optional.absent();
        } else {
            final String serializedSession = prefs.getString(KEY_SESSION, null);
            try {
                ISession session = mGson.fromJson(serializedSession, Session.class);
                // Gson returns null for empty input, which fromNullable maps to absent rather than
                // throwing.
                optional = Optional.fromNullable(session);
            } catch (JsonParseException e) {
                // Unreadable cached JSON is wiped so the next read does not fail the same way.
                clear();
                optional = Optional.absent();
            }
        }
        return optional;
    }

    @Override
    public void write(ISession session) {
        String serialized = mGson.toJson(session, Session.class);
        prefs(mContext).edit().putString(KEY_SESSION, serialized).apply();
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    private void clear() {
        // commit is synchronous, so the unreadable value is gone before read returns.
        prefs(mContext).edit().clear().commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }
}
