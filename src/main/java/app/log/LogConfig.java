/*
 * Plain holder of the settings that Logger.open reads: the cache directory, the console-echo flag
 * and the public key.
 */
package app.log;

import android.content.Context;

public class LogConfig {
    public Context context;
    public String logDir;
    public String cacheDir;
    public boolean consoleLogOpen;
    public String pubKey;

    public LogConfig(Context context) {
        this.context = context;
    }
}
