package countdown;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide countdowns by key (e.g. "verify_sms"), so a countdown outlives the screen that
 * started it and a new screen can read what remains.
 */
public class CountDownManager {
    private static final CountDownManager INSTANCE = new CountDownManager();
    private final Map<String, CountDownTask> tasks = new HashMap<>();

    public static CountDownManager getInstance() {
        return INSTANCE;
    }

    /** A new task under key; one still running under that key is cancelled first. */
    public CountDownTask createTask(long total, long interval, String key) {
        cancel(key);
        CountDownTask task = new CountDownTask(total, interval, key);
        tasks.put(key, task);
        return task;
    }

    public CountDownTask create(long total, long interval, String key) {
        return createTask(total, interval, key);
    }

    public CountDownTask getTask(String key) {
        return tasks.get(key);
    }

    public void start(String key) {
        CountDownTask task = tasks.get(key);
        if (task != null) task.start();
    }

    public void cancel(String key) {
        CountDownTask task = tasks.remove(key);
        if (task != null) task.cancel();
    }

    /** Remaining ms of the task under key, 0 when there is none. */
    public long getRemaining(String key) {
        CountDownTask task = tasks.get(key);
        return task == null ? 0 : task.getRemaining();
    }

    public long getRemainingMillis(String key) {
        return getRemaining(key);
    }

    public long getRemainingTime(String key) {
        return getRemaining(key);
    }

    public void addCallback(String key, CountDownTask.CountDownCallback callback) {
        CountDownTask task = tasks.get(key);
        if (task != null) task.addCallback(callback);
    }

    public void removeCallback(String key, CountDownTask.CountDownCallback callback) {
        CountDownTask task = tasks.get(key);
        if (task != null) task.removeCallback(callback);
    }

    void remove(String key, CountDownTask task) {
        if (tasks.get(key) == task) tasks.remove(key);
    }
}
