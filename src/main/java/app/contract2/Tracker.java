/*
 * Contract for reporting page views and named events that carry string properties.
 */
package app.contract2;

import java.util.Map;

/**
 * 事件追踪接口
 */
public interface Tracker {
    void trackPage(String name);
    void trackEvent(String event, Map<String, String> properties);
}
