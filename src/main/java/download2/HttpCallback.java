/*
 * Base class for the callbacks of one HTTP request, carrying its url, a timeout and an optional
 * tag. Subclasses must implement onSuccess and onFailure. onStart, onProgress, onContentLength and
 * onCancel default to empty bodies.
 */
package download2;

import com.valvatec.network.downloader.exception.HttpException;

import download.ResultHolder;

public abstract class HttpCallback<T> {

    public static final int DEFAULT_TIMEOUT = 1000;
    public static final int MIN_TIMEOUT = 200;

    public int timeout;
    public String url;
    public Object tag;   //可能携带一些关联数据

    public HttpCallback() {
        this.timeout = DEFAULT_TIMEOUT;
    }

    /**
     * Reads clamp the stored value without changing it: after setTimeout(50), the field holds 50
     * but this returns 200.
     */
    public final int getTimeout() {
        if (timeout < MIN_TIMEOUT) {
            return MIN_TIMEOUT;
        }
        return timeout;
    }

    public final String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Unlike the no-argument and tag-only constructors, which use DEFAULT_TIMEOUT, this stores the
     * value as given, and reads still clamp it.
     */
    public HttpCallback(int timeout) {
        this.timeout = timeout;
    }

    public HttpCallback(Object tag) {
        this.timeout = DEFAULT_TIMEOUT;
        this.tag = tag;
    }

    /**
     * HttpCallback
     *
     * @param timeout values below {@link #MIN_TIMEOUT} are read back as
     *                {@link #MIN_TIMEOUT}.
     * @param tag     关联数据
     */
    public HttpCallback(int timeout, Object tag) {
        this.timeout = timeout;
        this.tag = tag;
    }

    public abstract void onFailure(HttpException httpException, String responseString);

    public void onProgress(long total, long current, boolean isUploading) {
    }

    public void onStart() {
    }

    public void onContentLength(long contentLength) {
    }

    public abstract void onSuccess(ResultHolder<T> responseInfo);

    public void onCancel() {
    }

}
