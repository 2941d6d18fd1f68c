package app.chat;

import android.content.Context;

/**
 * Service that says whether a call may start now; PluginGate asks the registered one.
 */
public interface AvailabilityChecker {
    boolean isAvailable(Context context);
}
