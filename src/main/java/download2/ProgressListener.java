/*
 * onProgress returning false tells the caller to stop, as BodyFileWriter does.
 */
package download2;

public interface ProgressListener {

    boolean onProgress(long total, long current, boolean completed);

}
