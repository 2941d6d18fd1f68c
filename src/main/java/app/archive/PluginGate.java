/*
 * Fetches an AvailabilityChecker from the Router service lookup and asks it about the context; it
 * returns false when no checker comes back.
 */
package app.archive;

import android.content.Context;

import app.chat.AvailabilityChecker;
import com.sankuai.waimai.router.Router;

/**
 * 通过服务定位器查询插件是否可用
 */
public class PluginGate {

    public static boolean available;

    public PluginGate() {
    }

    public static boolean isPluginAvailable(Context ctx) {
        AvailabilityChecker checker = Router.getService(AvailabilityChecker.class);
        if (checker != null) {
            return checker.isAvailable(ctx);
        }
        return false;
    }
}
