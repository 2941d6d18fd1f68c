/*
 * Sends named analytics events to the AnalyticsTracker that Router finds, caching the tracker in a
 * static field.
 */
package app.p2p;

import app.chat.AnalyticsTracker;
import app.log.Logger;
import com.sankuai.waimai.router.Router;

import java.util.HashMap;

public class CallEventReporter {
    private static AnalyticsTracker eventService;
    public static void reportEvent(String eventName, HashMap<String, Object> map) {
        // Any exception, including one from a null lookup result, is logged and swallowed. A null
        // result leaves the field empty, so the next call looks the tracker up again.
        try {
            if (eventService == null) {
                eventService = Router.getService(AnalyticsTracker.class);
            }
            eventService.logEvent(eventName, map);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
