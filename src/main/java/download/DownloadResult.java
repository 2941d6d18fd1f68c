/*
 * Final result type that carries a finished download's value to the callback's onSuccess.
 */
package download;

/**
 * 下载结果
 */
public final class DownloadResult<T> extends ResultHolder<T> {

    public DownloadResult(T value) {
        super(value);
    }

}
