/*
 * Keeps one process-wide registry of file downloads keyed by caller-chosen task ids. It refuses to
 * start a download while the same id is still active, or while another download is writing to the
 * same target path key. startDownload wraps the caller's callback so that success and failure
 * remove the task from tasks, and so that success, failure and cancel clear the per-target flag in
 * targetLocks. It then hands the work to HttpDownloader, with SpeedLimitManager as the throttle.
 * The lookup helpers treat WAITING, LOADING and STARTED as active, and setSpeedLimitEnabled
 * switches the shared throttling on with a timed auto-off on the main thread.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.util.FileUtils;

import com.valvatec.network.downloader.exception.HttpException;

import androidx.annotation.Nullable;

import download.DownloadTask;
import download.ResultHolder;
import download.TaskState;

import download2.HttpCallback;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadManager2 {

    public static final String TAG = "a";

    /**
     * Built once in the constructor; every download started by this manager goes through its
     * OkHttp client.
     */
    public HttpDownloader downloader;

    /**
     * Set on the first getInstance call and returned by every later one.
     */
    public static DownloadManager2 INSTANCE;

    /**
     * Maps each task id to the DownloadTask started for it. Success and failure callbacks remove
     * their own entry, but a cancelled task's callback leaves its entry in place until cancelAll
     * clears the map.
     */
    public final ConcurrentHashMap<Long, DownloadTask<File>> tasks;

    /**
     * Maps the path key of a target file to a flag that is true while a download is writing there.
     * One AtomicBoolean per key is reused across downloads and is also captured by each download's
     * callbacks.
     */
    public final ConcurrentHashMap<String, AtomicBoolean> targetLocks;

    /**
     * Only nextTaskId advances this counter; ids passed to startDownload need not come from it.
     */
    public final AtomicLong taskIdCounter;

    // 连接、读取、写入超时30秒
    public static final int TIMEOUT_MS = 30 * 1000;
    public static final int MAX_CONNECTIONS = 6;
    /**
     * Passed to HttpDownloader as the number of extra attempts RetryInterceptor makes after a
     * missing or unsuccessful response.
     */
    public static final int MAX_RETRIES = 3;
    // 尝试重连间隔
    public static final int RETRY_DELAY_MS = 2 * 1000;

    /**
     * How long speed limiting stays on after setSpeedLimitEnabled(true) before the main-thread
     * runnable turns it off.
     */
    public static final long AUTO_DISMISS_MS = 10_000L;

    // 限速速率（每秒）
    public static final long SPEED_LIMIT_WINDOW_MS = 10_000L;

    /**
     * Retries, delay and timeouts go into the OkHttp client. The cap of 3 is set on
     * HttpDownloader's static shared executor, so it applies to every HttpDownloader, not just
     * this one.
     */
    public DownloadManager2() {
        // 创建下载器
        downloader = new HttpDownloader(
                TIMEOUT_MS,
                MAX_RETRIES,
                RETRY_DELAY_MS);
        downloader.setMaxConcurrent(3);

        tasks       = new ConcurrentHashMap<>();
        targetLocks = new ConcurrentHashMap<>();
        taskIdCounter   = new AtomicLong();
    }

    public static DownloadManager2 getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DownloadManager2();
        }
        return INSTANCE;
    }

    @Nullable
    public DownloadTask<File> download(long taskId, String remotePath, String target,
                                       @Nullable HttpCallback<File> callback) {
        // A null executor makes HttpDownloader run the task on its shared bounded executor.
        return startDownload(null,
                taskId, remotePath, target, callback);
    }

    /**
     * 开始下载
     * @param executor
     * @param taskId
     * @param remotePath
     * @param target
     * @param callback
     * @return
     */
    @Nullable
    public synchronized DownloadTask<File> startDownload(@Nullable Executor executor,
                                                         long taskId,
                                                         String remotePath,
                                                         String target,
                                                         @Nullable HttpCallback<File> callback) {

        // 多线程检查是否存在下载任务
        if (isTaskActive(taskId)) {
            // A task with this id is still WAITING, LOADING or STARTED, so null is returned and
            // nothing is started. A finished or absent id passes this check, and its map entry is
            // later overwritten.
            Log.e(TAG, "==============================");
            Log.e(TAG, "=======Check by Task Id=======");
            Log.e(TAG, "=======Another task was=======");
            Log.e(TAG, "===downloading to the path!===");
            Log.e(TAG, "target: " + target);
            Log.e(TAG, "remotePath: " + remotePath);
            Log.e(TAG, "==============================");
            return null;
        }

        // The lock is looked up by this key rather than by the raw target string.
        final String key = FileUtils.getPathKey(target);

        AtomicBoolean flag = targetLocks.get(key);
        // 多线程检查是否存在下载任务
        if (flag != null && flag.get()) {
            // A true flag means a download to this key has not yet succeeded, failed or been
            // cancelled, so the request is refused and null is returned.
            Log.e(TAG, "==============================");
            Log.e(TAG, "=======Another task was=======");
            Log.e(TAG, "===downloading to the path!===");
            Log.e(TAG, "=== Please cancel or wait !===");
            Log.e(TAG, "==============================");
            Log.e(TAG, "target: " + target);
            Log.e(TAG, "remotePath: " + remotePath);
            Log.e(TAG, "==============================");
            return null;
        }

        // Marking the flag true before the request starts means any later startDownload for this
        // key is refused until a callback clears it.
        if (flag == null) {
            flag = new AtomicBoolean(true);
        } else {
            flag.set(true);
        }
        targetLocks.put(key, flag);
        final AtomicBoolean finalFlag = flag;
        DownloadTask<File> request = startRequest(executor, remotePath, target,
                new RequestCallbackWrapper2<File>(callback) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                        // The flag is cleared and the entry removed before the caller's onFailure
                        // runs, so the caller can restart the same id or target from inside that
                        // callback.
                        finalFlag.set(false);
                        // 标记任务移除
                        removeTask();
                        super.onFailure(exception, msg);
                    }

                    @Override
                    public void onContentLength(long total) {
                        super.onContentLength(total);
                        // Sets the flag back to true once the length is known, after the base
                        // class and the caller have handled the length.
                        finalFlag.set(true);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel clears the flag only after the caller's onCancel has run, and it
                        // does not remove the task from tasks.
                        super.onCancel();
                        finalFlag.set(false);
                    }

                    // As in onFailure, the bookkeeping runs before the caller's onSuccess, so a
                    // new download to the same target is accepted from within it.
                    @Override
                    public void onSuccess(ResultHolder<File> holder) {
                        // 标记任务移除
                        removeTask();
                        // 标记当前任务下载结束
                        finalFlag.set(false);
                        super.onSuccess(holder);
                    }

                    // Removes whatever task currently holds the id captured from startDownload.
                    private void removeTask() {
                        if (tasks != null) {
                            tasks.remove(taskId);
                        }
                    }
                });
         // Registration happens after the download has already been handed to an executor.
         if (tasks != null) {
             tasks.put(taskId, request);
         }
        return request;
    }

    /**
     * Advances the counter until it reaches an id not present in tasks, recursing once per
     * collision. For example, with the counter at 4 and id 5 in use, the first call moves the
     * counter to 5, recurses, and returns 6.
     */
    public synchronized long nextTaskId() {
        taskIdCounter.getAndIncrement();
        if (tasks != null) {
            Set<Long> keys = tasks.keySet();
            if (keys.size() > 0 && keys.contains(taskIdCounter.get())) {
                return nextTaskId();
            }
        }
        return taskIdCounter.get();
    }

    /**
     * Returns null for unknown ids, including ids whose entries were removed after success or
     * failure.
     */
    public DownloadTask<File> getTask(long taskId) {
        if (tasks != null) {
            return tasks.get(taskId);
        }
        return null;
    }

    /**
     * Returns the first active task (WAITING, LOADING or STARTED) whose URL equals url, in the
     * map's iteration order; tasks in other states are skipped. TextUtils.equals treats two nulls
     * as equal.
     */
    public DownloadTask<File> findTaskByUrl(String url) {
        if (tasks != null) {
            Collection<DownloadTask<File>> values = tasks.values();
            for (DownloadTask<File> task : values) {
                switch (task.getState()) {
                    case WAITING:
                    case LOADING:
                    case STARTED:
                        if (TextUtils.equals(task.getUrl(), url)) {
                            return task;
                        }
                }
            }
        }
        return null;
    }

    /**
     * Null when the id has no entry, which is also the case once success or failure has removed
     * it.
     */
    @Nullable
    public TaskState getTaskStatus(long taskId) {
        if (tasks != null) {
            DownloadTask<File> task = tasks.get(taskId);
            if (task != null) {
                return task.getState();
            }
        }
        return null;
    }

    /**
     * 开始下载
     */
    public final DownloadTask<File> startRequest(@Nullable Executor executor, String remotePath,
                                            String target, HttpCallback<File> callback) {
        // 设置限速管理类
        return downloader.createDownload(executor, remotePath, target, true, callback, SpeedLimitManager.getInstance());
    }

    /**
     * 检查url是否正在下载
     * @param url
     * @return true: 正在下载; false: 未下载
     */
    public boolean isUrlDownloading(String url) {
        boolean exist = false;
        if (tasks != null) {
            Collection<DownloadTask<File>> values = tasks.values();
            for (DownloadTask<File> task : values) {
                switch (task.getState()) {
                    case WAITING:
                    case LOADING:
                    case STARTED:
                        // The break leaves only the switch, so the loop keeps scanning, but exist
                        // stays true once it has been set.
                        if (TextUtils.equals(task.getUrl(), url)) {
                            exist = true;
                            break;
                        }
                }
            }
        }
        return exist;
    }

    /**
     * 检查任务是否正在下载
     * @param taskId
     * @return true: 正在下载; false: 未下载
     */
    public boolean isTaskActive(long taskId) {
        boolean exist = false;
        if (tasks != null) {
            DownloadTask<File> task = tasks.get(taskId);
            if (task != null) {
                // Only these three states count as active; any other state, or a missing entry,
                // lets startDownload reuse the id.
                switch (task.getState()) {
                    case WAITING:
                    case LOADING:
                    case STARTED:
                        exist = true;
                        break;
                }
            }
        }
        return exist;
    }

    /**
     * A prefix check only: the string isn't parsed as a URL, and any value that starts with http
     * passes, which includes https.
     */
    public boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url)
                && (url.startsWith("http")
                || url.startsWith("https"));
    }

    /**
     * Main-thread handler created on the first enable. It carries only the auto-dismiss runnable,
     * so clearing all of its messages cancels just that runnable.
     */
    public Handler handler;

    /**
     * 开启下载限速功能，并在10s后关闭限速功能
     * @param limited
     */
    public void setSpeedLimitEnabled(boolean limited) {
        if (limited) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            } else {
                // Each enable drops any pending auto-dismiss, so the 10-second window restarts
                // from the latest call.
                handler.removeCallbacksAndMessages(null);
            }
            // Runs on the main looper after AUTO_DISMISS_MS and only clears the enabled flag; the
            // rate limiter keeps its rate.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.w(TAG, "limitDownloadSpeed auto dismiss speed limit" +
                            " after " + AUTO_DISMISS_MS + " ms");
                    SpeedLimitManager.getInstance().setEnabled(false);
                }
            }, AUTO_DISMISS_MS);
            // 更新限速的速率
            SpeedLimitManager.getInstance().setSpeedLimit(SPEED_LIMIT_WINDOW_MS);
        } else {
            // Disabling cancels the pending dismiss; the enabled flag itself is cleared by the
            // setEnabled call below.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        // 开启下载限速功能
        SpeedLimitManager.getInstance().setEnabled(limited);
    }

    /**
     * 更新回调
     */
    public void updateCallback(long taskId, HttpCallback<File> callback) {
        // The new callback is set as given, not wrapped in RequestCallbackWrapper2.
        DownloadTask<File> task = tasks.get(taskId);
        if (task != null) {
            task.setListener(callback);
        }
    }


    public void cancelTask(long taskId) {
        try {
            if (tasks != null) {
                // An unknown id makes get return null and this call throw. The exception is caught
                // and printed, so the method then does nothing.
                tasks.get(taskId).cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels every task and then empties the map; the flags in targetLocks are left to each
     * task's cancel callback.
     */
    @Deprecated
    public final void cancelAll() {
        try {
            if (tasks != null) {
                Collection<DownloadTask<File>> values = tasks.values();
                Iterator<DownloadTask<File>> iterator = values.iterator();
                while (iterator.hasNext()) {
                    DownloadTask<File> task = iterator.next();
                    task.cancel();
                }
                tasks.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
