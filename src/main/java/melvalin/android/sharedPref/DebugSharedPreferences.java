package melvalin.android.sharedPref;

import android.content.Context;

/**
 * Debug settings preferences; nothing reads them yet.
 */
public class DebugSharedPreferences {

    /**
     * Nothing from the context is stored.
     */
    public DebugSharedPreferences(Context context) {
    }
}
