/*
 * Runs one HTTP request on AsyncTask's background thread and relays its start, progress, success
 * and failure to an HttpCallback. doInBackground unpacks the request builder and the optional
 * resume arguments. executeRequest adds a Range header and runs the call, parseResponse turns the
 * body into a DownloadResult, and onProgress throttles progress reports. Those reports pass
 * through publishProgress to onProgressUpdate, which sets state before calling the listener.
 * cancel() sets state to CANCELLED so that any later report is dropped.
 */
package download;

import android.os.SystemClock;
import android.util.Log;

import com.valvatec.network.downloader.exception.HttpException;

import app.download.SpeedLimitProvider;

import download2.BodyFileWriter;
import download2.BodyStringReader;
import download2.HttpCallback;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;

import util.CharsetUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one OkHttp request in doInBackground and reports through handleMessage. With resume on, the
 * body goes through BodyFileWriter to filePath; otherwise BodyStringReader reads it in charset.
 */
public class DownloadTask<T> extends AbstractDownloadTask<T> {

    /**
     * Message codes are the first value given to publishProgress; onProgressUpdate switches on
     * them and checks how many values each one carries.
     */
    public static final int MSG_STARTED = 1;
    public static final int MSG_LOADING = 2;
    public static final int MSG_FAILURE = 3;
    public static final int MSG_SUCCESS = 4;

    public static final String TAG = "b";
    /**
     * Set from params[1] in doInBackground; it is also the file that cancel() deletes.
     */
    public String filePath = null; // 文件的保存路径
    public boolean supportsResume = false; // 是否支持断点续传
    /**
     * Requested ETag check; parseResponse narrows it to whether the response passes
     * checkEtagMatch, and executeRequest sends Range only when this and supportsResume are both
     * true.
     */
    public boolean checkEtag = false;
    public final String charset;
    /**
     * Volatile because cancel() may run on a different thread from the one that assigns the call
     * in executeRequest.
     */
    public volatile Call call;
    public String url;
    public HttpCallback<T> listener;
    /**
     * Written by onProgressUpdate and cancel() and read on the background thread, hence volatile;
     * once it is CANCELLED, every later report is suppressed.
     */
    public volatile TaskState state = TaskState.WAITING;
    /**
     * Uptime in milliseconds of the last published progress report, which onProgress uses for
     * throttling.
     */
    public long lastUpdateTime;
    public OkHttpClient client;
    public Request.Builder requestBuilder;
    public SpeedLimitProvider speedLimitProvider;

    public DownloadTask(OkHttpClient client, String charset, String url, HttpCallback<T> httpCallback) {
        this.client = client;
        this.listener = httpCallback;
        this.charset = charset;
        this.url = url;
        // The callback is given the URL up front; a callback set later through setListener is not.
        if (httpCallback != null) {
            httpCallback.setUrl(url);
        }
    }


    @Override
    public HttpCallback<T> getListener() {
        return listener;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public TaskState getState() {
        return state;
    }

    @Override
    public void setListener(HttpCallback<T> httpCallback) {
        this.listener = httpCallback;
    }

    @Override
    public void setSpeedLimitProvider(SpeedLimitProvider speedLimitProvider) {
        this.speedLimitProvider = speedLimitProvider;
    }

    @Override
    public Void doInBackground(Object... params) {
        // Returns at once if the task was cancelled before it started or was called with no
        // arguments.
        if (state == TaskState.CANCELLED || params == null || params.length == 0) {
            return null;
        }
        // Expected layout: params[0] is the Request.Builder, params[1] the target path and
        // params[2] a Boolean for the ETag check. Three or more values switch resume mode on; with
        // fewer, the body is read as a string.
        if (params.length >= 3) {
            filePath = String.valueOf(params[1]);
            supportsResume = true;
            checkEtag = (Boolean) params[2];
        }

        try {
            if (state == TaskState.CANCELLED) {
                return null;
            }
            requestBuilder = (Request.Builder) params[0];
            publishProgress(MSG_STARTED);// 开始下载
            // Because the throttle clock starts here, the first non-final progress report waits a
            // full listener timeout.
            lastUpdateTime = SystemClock.uptimeMillis();

            DownloadResult<T> result = executeRequest(requestBuilder);

            // A null result means AsyncTask was cancelled before or during the request, so nothing
            // is reported.
            if (result != null) {
                publishProgress(MSG_SUCCESS, result);
            }
        } catch (HttpException error) {
            // Failures take the same UI-thread path as other messages, with the exception message
            // as the text.
            publishProgress(MSG_FAILURE, error, error.getMessage());
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final DownloadResult<T> parseResponse(Response response) throws HttpException, IOException {
        if (response == null)
            throw new HttpException("response is null");

        // isCancelled() is AsyncTask's own flag, set by cancel(boolean), not by this class's
        // cancel().
        if (isCancelled()) {
            return null;
        }

        final int resultCode = response.code();
        if (response.isSuccessful()) {
            Object downLoadData = null;
            ResponseBody body = response.body();
            if (body != null) {
                // Resume mode writes the body to filePath through BodyFileWriter with the speed
                // limit; otherwise the body is decoded as text in charset. Both paths report back
                // to onProgress through this task.
                if (supportsResume) {
                    // The ETag flag stays true only if it was requested and the response passes
                    // checkEtagMatch.
                    checkEtag = checkEtag && CharsetUtils.checkEtagMatch(response);
                    downLoadData = new BodyFileWriter(speedLimitProvider).writeBody(body, this, filePath, checkEtag);
                } else {
                    downLoadData = new BodyStringReader().readString(body, this, charset);
                }
            }
            // The unchecked cast relies on T matching what the writer or reader returns; a missing
            // body yields a null value.
            return new DownloadResult<>((T) downLoadData);
        }
        // Non-success responses are closed before the throw so that the connection is released.
        response.close();
        // A 416 typically follows a Range that starts at or past the end of a file already
        // complete; executeRequest rethrows it unchanged so the code survives.
        if (416 == resultCode) { // HTTP 416 (Request Range Not Satisfiable)
            throw new HttpException(resultCode, "maybe the file has downloaded completely");
        }
        throw new HttpException(resultCode);

    }

    @SuppressWarnings("unchecked")
    public final DownloadResult<T> executeRequest(Request.Builder builder) throws HttpException {
        if (isCancelled()) {
            throw new HttpException("current is cancel");
        }
        // Example: an existing 1000-byte file sends the header bytes=1000- and calls
        // onContentLength(1000), asking the server only for the rest. A missing or empty file
        // sends no Range.
        if (checkEtag && supportsResume) {
            File destFile = new File(filePath);
            final long destFileSize = destFile.isFile() && destFile.exists() ? destFile.length() : 0;
            if (destFileSize > 0) {
                builder.addHeader("RANGE", "bytes=" + destFileSize + "-");
                if (listener != null) {
                    listener.onContentLength(destFileSize);
                }
            }
        }
        try {
            if (!isCancelled()) {
                // The call is stored before execute so that cancel() can abort it; the state check
                // that follows catches a cancel that came before the field was set.
                call = client.newCall(builder.build());
                if (state == TaskState.CANCELLED) {
                    call.cancel();
                }
                Response response = call.execute();
                return parseResponse(response);
            }
        } catch (UnknownHostException e) {
            throw new HttpException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new HttpException(e);
        } catch (NullPointerException e) {
            IOException ioException = new IOException(e.getMessage());
            ioException.initCause(e);
            throw new HttpException(ioException);
        } catch (HttpException e) {
            // A 416 is rethrown untouched and keeps its code; any other HttpException is rewrapped
            // as an I/O failure and loses its code.
            if (e.getErrorCode() == 416) {
                throw e;
            }
            IOException ioException = new IOException(e.getMessage());
            throw new HttpException(ioException);
        } catch (Throwable throwable) {
            // Every other failure, runtime errors included, is wrapped in an HttpException that
            // carries an IOException.
            throwable.printStackTrace();
            IOException ioException = new IOException(throwable.getMessage());
            ioException.initCause(throwable);
            throw new HttpException(ioException);
        }

        // Reached only when AsyncTask was cancelled between the first check and creating the call.
        return null;
    }

    @Override
    public boolean onProgress(long total, long current, boolean completed) {
        // Progress is dropped when there is no listener or after cancel.
        if (listener != null && state != TaskState.CANCELLED) {
            // A completed report is always sent. Other reports are sent only once
            // listener.getTimeout() ms have passed since the last one: with a 500 ms timeout,
            // reports at 100 and 300 ms are skipped and a report at 600 ms is sent.
            if (completed) {// if upload,update to current
                publishProgress(MSG_LOADING, total, current);
            } else {
                long now = SystemClock.uptimeMillis();
                long loadTime = now - lastUpdateTime;
                if (loadTime >= listener.getTimeout()) {
                    lastUpdateTime = now;
                    publishProgress(MSG_LOADING, total, current);
                }
            }
        }
        // Returns false once the task is cancelled, which signals the calling body writer or
        // reader.
        return state != TaskState.CANCELLED;
    }

    /** Removes what this task wrote to its target file, so the next download starts over. */
    public final void deleteDownloadedFile(boolean delete) {
        // The flag lets callers skip deletion; a null path, as in string mode, means there is
        // nothing to remove.
        if (delete && filePath != null) {
            new File(filePath).delete();
        }
    }

    @Override
    public void cancel() {
        // State is set first so that onProgress and onProgressUpdate stop reporting even before
        // the call is cancelled.
        state = TaskState.CANCELLED;
        if (call != null && !call.isCanceled()) {
            try {
                call.cancel();
            } catch (Throwable ignore) {
                Log.w(TAG, "cancel: ", ignore);
            }
        }
        // The partial file is removed only when AsyncTask's own cancel flag is not set; any error
        // is logged, not thrown.
        if(!isCancelled()){
            try {deleteDownloadedFile(true);}catch (Throwable ignore) { Log.w(TAG, "cancel: ", ignore); }
        }
        Log.i(TAG, "cancel: \t" + url);
        // onCancel is called directly on the caller's thread, not through onProgressUpdate.
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onProgressUpdate(Object... values) {
        // Runs on the UI thread with the values passed to publishProgress; cancellation or a
        // missing listener drops the message.
        if (state == TaskState.CANCELLED || values == null || values.length == 0 || listener == null) {
            return;
        }
        int what = (Integer) values[0];
        switch (what) {
            case MSG_STARTED:
                state = TaskState.STARTED;
                listener.onStart();
                break;
            case MSG_LOADING:
                // Malformed messages are ignored; a progress message needs its code, the total and
                // the current count.
                if (values.length != 3) {
                    return;
                }
                state = TaskState.LOADING;
                // Values are converted through strings, so any boxed number is accepted; the
                // listener always receives false for completed.
                listener.onProgress(Long.valueOf(String.valueOf(values[1])), Long.valueOf(String.valueOf(values[2])), false);
                break;
            case MSG_FAILURE:
                if (values.length != 3) {
                    return;
                }
                state = TaskState.FAILURE;
                listener.onFailure((HttpException) values[1], (String) values[2]);
                break;
            case MSG_SUCCESS:
                if (values.length != 2) {
                    return;
                }
                state = TaskState.SUCCESS;
                // Success carries the DownloadResult that parseResponse built.
                listener.onSuccess((ResultHolder<T>) values[1]);
                break;
        }
    }

}
