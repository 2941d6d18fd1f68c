/*
 * Timer task that reports a license timeout by calling LivenessAuthManager.onTimeout for the
 * manager it was built with.
 */
package liveness2;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    public final LivenessAuthManager manager;

    public TimeoutTask(LivenessAuthManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        LivenessAuthManager.onTimeout(manager);
    }
}
