package app.p2p;

import app.chat.AnalyticsTracker;
import app.log.Logger;
import routerconfig.ServiceLocator;

import java.util.HashMap;

public class CallEventReporter {
    private static AnalyticsTracker eventService;
    /**
     * The service is looked up lazily and cached; lookup and logging failures are logged, never
     * thrown to callers.
     */
    public static void reportEvent(String eventName, HashMap<String, Object> map) {
        try {
            if (eventService == null) {
                eventService = ServiceLocator.get(AnalyticsTracker.class);
            }
            eventService.logEvent(eventName, map);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
