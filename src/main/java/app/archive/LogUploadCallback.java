/*
 * Adapts OssUploader's upload events for one LogUploadTask to that task's optional
 * LogUploadListener. On success it forwards the object key and URL, then asks the task's
 * LogUploader to prune old files from the same folders the task zipped. On failure it forwards the
 * exception and writes it to the log.
 */
package app.archive;

import app.log.Logger;
import app.oss.OssUploader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogUploadCallback implements OssUploader.UploadListener {
    public final LogUploadTask task;

    public LogUploadCallback(LogUploadTask task) {
        this.task = task;
    }

    @Override
    public void onUploadSuccess(@NonNull String objectKey, @NonNull String url) {
        // The listener may be null, for example when uploadLogWithoutListener starts the task, so
        // every forward checks it first.
        if (task.listener != null) {
            task.listener.onSuccess(objectKey, url);
        }
        try {
            // The 1 is a day count. Any exception from starting the prune is swallowed, so cleanup
            // cannot undo a success that was already reported.
            task.uploader.deleteExpiredLogs(1, task.fromLogFolder);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onUploadFailure(@Nullable Exception e) {
        if (task.listener != null) {
            task.listener.onFailure(e);
        }

        Logger.log(LogUploader.TAG, "OssUploadManager.uploadLog error: " + e);
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        if (task.listener != null) {
            task.listener.onProgress(currentSize, totalSize);
        }
    }

    /**
     * Uploader events and log lines are dropped here and never reach the listener.
     */
    @Override
    public void onEvent(@NonNull String type, @NonNull String result, @NonNull String extra) {

    }

    @Override
    public void onLog(@NonNull String log) {

    }
}
