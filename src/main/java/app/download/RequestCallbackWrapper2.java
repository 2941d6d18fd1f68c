/*
 * Forwards every HttpCallback event to an optional wrapped callback, so that subclasses can add
 * their own handling and then call super to reach the caller's callback. A null wrapped callback
 * turns each event into a no-op. Only onContentLength also runs the base class logic before
 * forwarding.
 */
package app.download;

import com.valvatec.network.downloader.exception.HttpException;

import download.ResultHolder;

import download2.HttpCallback;

public class RequestCallbackWrapper2<T> extends HttpCallback<T> {

    public static final String TAG = "RequestCallBackWrapper";

    public final HttpCallback<T> wrappedCallback;

    public RequestCallbackWrapper2(HttpCallback<T> wrappedCallback) {
        this.wrappedCallback = wrappedCallback;
        // The timeout is copied from the wrapped callback once, at construction; with no wrapped
        // callback the base default stays.
        if (this.wrappedCallback != null) {
            this.timeout = this.wrappedCallback.getTimeout();
        }
    }

    @Override
    public Object getTag() {
        return super.getTag();
    }

    @Override
    public void onStart() {
        if (wrappedCallback != null)
            wrappedCallback.onStart();
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        if (wrappedCallback != null)
            wrappedCallback.onFailure(exception, msg);
    }

    @Override
    public void onProgress(long progress, long total, boolean forceUpdateUI) {
        if (wrappedCallback != null)
            wrappedCallback.onProgress(progress, total, forceUpdateUI);
    }

    @Override
    public void onContentLength(long total) {
        super.onContentLength(total);
        if (wrappedCallback != null)
            wrappedCallback.onContentLength(total);
    }

    @Override
    public void onCancel() {
        if (wrappedCallback != null)
            wrappedCallback.onCancel();
    }

    @Override
    public void onSuccess(ResultHolder<T> result) {
        if (wrappedCallback != null)
            wrappedCallback.onSuccess(result);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }
}
