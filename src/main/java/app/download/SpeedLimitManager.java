/*
 * Holds the shared on/off switch and Guava RateLimiter that downloads read through
 * SpeedLimitProvider. DownloadManager2's setSpeedLimitEnabled writes both from the main thread.
 */
package app.download;

import android.util.Log;

import com.google.common.util.concurrent.RateLimiter;

public class SpeedLimitManager implements SpeedLimitProvider {

    public volatile boolean     enabled;
    /**
     * Null until the first setSpeedLimit call, so getRateLimiter can return null; volatile so
     * download threads see the updates.
     */
    public volatile RateLimiter rateLimiter;

    public SpeedLimitManager() {

    }

    public static SpeedLimitManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean isSpeedLimitEnabled() {
        return enabled;
    }

    @Override
    public RateLimiter getRateLimiter() {
        return rateLimiter;
    }

    public void setEnabled(boolean enable) {
        Log.w("SpeedLimitMgr", "setEnableSpeedLimit: " +enable);
        this.enabled = enable;
    }

    public void setSpeedLimit(long mbpbs) {
        Log.w("SpeedLimitMgr", "setSpeedLimit: " + mbpbs + " per second");
        if (rateLimiter == null) {
            // RateLimiter takes a rate in permits per second and rejects a rate that is not
            // positive.
            rateLimiter = RateLimiter.create(mbpbs);
        } else {
            rateLimiter.setRate(mbpbs);
        }
    }

    /**
     * The instance is created when this holder class is first used, and class initialization makes
     * that happen once.
     */
    public static class SingletonHolder {

        public static final SpeedLimitManager INSTANCE = new SpeedLimitManager();

        public static SpeedLimitManager getInstance() {
            return INSTANCE;
        }
    }


}
