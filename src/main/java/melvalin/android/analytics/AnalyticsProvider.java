package melvalin.android.analytics;

import java.util.Map;

/**
 * Sends analytics events.
 */
public interface AnalyticsProvider {
    /**
     * Queues an event with its properties; isBackground is true when the event is tracked outside
     * any screen (from a service or a receiver).
     */
    void trackEvent(String event, Map<String, Object> properties, boolean isBackground);

    /**
     * Sends the queued events.
     */
    void flush();
}
