/*
 * Stores an end time on the uptime clock and posts a tick Runnable on a main-looper Handler. Each
 * tick recomputes what remains from that end time instead of counting ticks, so late ticks do not
 * add drift. start arms the task and cancel stops it. At zero, the tick removes the task from
 * CountDownManager and calls onFinish on each callback. Ticks iterate over a copy of the callback
 * list, so a callback may add or remove callbacks during delivery.
 */
package countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A countdown of total ms that ticks every interval ms on the main thread, kept by
 * CountDownManager under its key.
 */
public class CountDownTask {

    public interface CountDownCallback {
        void onTick(long remainMs);

        void onFinish();
    }

    public final String key;
    private final long total;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CountDownCallback> callbacks = new ArrayList<>();
    /**
     * Uptime ms at which the count ends. Uptime does not advance in deep sleep, so neither does
     * the countdown.
     */
    private long endAt;
    private boolean running;
    private boolean autoStart;
    private boolean active = true;

    public CountDownTask(long total, long interval, String key) {
        this.total = total;
        this.interval = interval;
        this.key = key;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remain = getRemaining();
            // running is cleared first, so getRemaining answers 0 from then on. The manager drops
            // its entry only if it still holds this very instance under key.
            if (remain <= 0) {
                running = false;
                CountDownManager.getInstance().remove(key, CountDownTask.this);
                for (CountDownCallback cb : new ArrayList<>(callbacks)) cb.onFinish();
                return;
            }
            if (active) {
                for (CountDownCallback cb : new ArrayList<>(callbacks)) cb.onTick(remain);
            }
            if (!running) return;
            // With interval 1000 and 2300 ms left, the next tick is posted in 1000 ms; with 300 ms
            // left it is posted in 300 ms, so the last tick lands on the end.
            handler.postDelayed(this, Math.min(interval, remain));
        }
    };

    public void start() {
        if (running) return;
        running = true;
        // Every start counts the full total from now, so a cancelled task that is started again
        // begins over.
        endAt = SystemClock.uptimeMillis() + total;
        handler.post(tick);
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    /** Remaining ms, 0 when not running. */
    public long getRemaining() {
        return running ? Math.max(0, endAt - SystemClock.uptimeMillis()) : 0;
    }

    public void setCallback(CountDownCallback callback) {
        callbacks.clear();
        if (callback != null) callbacks.add(callback);
    }

    public void addCallback(CountDownCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(CountDownCallback callback) {
        callbacks.remove(callback);
    }

    /** Whether the task starts as soon as it is added to the manager (create with a key). */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    /** An inactive task keeps counting but does not report ticks. */
    public void setActive(boolean active) {
        this.active = active;
    }
}
