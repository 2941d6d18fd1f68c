package app.chat;

import com.sankuai.waimai.router.annotation.RouterService;

import java.util.Map;

import app.log.Logger;

/**
 * The app's AnalyticsTracker: events go to the app log (app.log.Logger), tagged with the user id.
 */
@RouterService(interfaces = AnalyticsTracker.class, singleton = true)
public class LogAnalyticsTracker implements AnalyticsTracker {
    public static final String TAG = "Analytics";
    private String userId = "";

    @Override
    public void logEvent(String name, Map<String, Object> params) {
        Logger.log(TAG, "uid=" + userId + " event=" + name + " params=" + params);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    @Override
    public void flush() {
        Logger.flush();
    }
}
