/*
 * Reports transfer progress for a request as current and total sizes.
 */
package app.oss.callback;

public interface ProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
