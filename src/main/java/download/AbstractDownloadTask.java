package download;

import app.download.SpeedLimitProvider;
import download2.HttpCallback;
import download2.ProgressListener;
import android.os.AsyncTask;

/**
 * Download task run through AsyncTask that also receives body transfer progress as a
 * ProgressListener.
 */
public abstract class AbstractDownloadTask<T> extends AsyncTask<Object, Object, Void> implements ProgressListener {

    public abstract HttpCallback<T> getListener();

    public abstract String getUrl();

    public abstract TaskState getState();

    public abstract void setListener(HttpCallback<T> httpCallback);

    public abstract void setSpeedLimitProvider(SpeedLimitProvider speedLimitProvider);

    /** Stops the request and tells the listener; the task reports nothing after it. */
    public abstract void cancel();
}
