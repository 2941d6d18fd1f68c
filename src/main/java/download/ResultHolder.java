/*
 * Holds one mutable value of any type; base class of DownloadResult.
 */
package download;

public class ResultHolder<T> {
    public T value;

    public ResultHolder(T value) {
        this.value = value;
    }
}
