package app.chat;

import java.util.Map;

/**
 * Records named user events (router service).
 */
public interface AnalyticsTracker {
    void logEvent(String name, Map<String, Object> params);

    void setUserId(String userId);

    void flush();
}
