package melvalin.android.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Stand-in for the analytics service: events are kept in memory until flush(), which writes each
 * one to the log and empties the queue. Nothing is sent anywhere.
 */
public class DefaultAnalyticsProvider implements AnalyticsProvider {

    private final List<String> mEvents = new ArrayList<>();

    public DefaultAnalyticsProvider(Context context) {
    }

    @Override
    public void trackEvent(String event, Map<String, Object> properties, boolean isBackground) {
        // The properties map is turned into text here, so later changes to that map do not change
        // what flush() logs.
        mEvents.add(event + " " + properties + (isBackground ? " (background)" : ""));
    }

    @Override
    public void flush() {
        for (String event : mEvents) {
            Timber.i("Analytics event: %s", event);
        }
        // Emptied after logging, so a second flush() with no new events logs nothing.
        mEvents.clear();
    }
}
