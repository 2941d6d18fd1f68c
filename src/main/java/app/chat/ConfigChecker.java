package app.chat;

import android.app.Activity;

import com.zebra.common.system.SystemConfig;

/**
 * Service that checks the config for a newer app version and asks the user to upgrade. Returns
 * false when it shows nothing, and then runs onSkip, when given.
 */
public interface ConfigChecker {
    boolean checkUpgrade(Activity activity, SystemConfig config, Runnable onSkip);
}
