/*
 * Streams an HTTP response body into a file, either truncating it or appending to it to resume a
 * download. Each 8192-byte chunk is optionally throttled by the speed-limit provider's rate
 * limiter, then written. After each chunk the ProgressListener is told the total and current byte
 * counts. If the listener returns false, the method stops and returns the file as it stands. The
 * input stream, the output stream and the body are all closed in finally on every exit path.
 */
package download2;

import android.text.TextUtils;
import android.util.Log;

import app.download.SpeedLimitProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import util.IoUtils;

import okhttp3.ResponseBody;

public class BodyFileWriter {

    public static final String TAG = "OkHttpHandler";

    public final SpeedLimitProvider speedLimitProvider;

    public BodyFileWriter(SpeedLimitProvider speedLimitProvider) {
        this.speedLimitProvider = speedLimitProvider;
    }

    public File writeBody(ResponseBody body, ProgressListener progressListener, String targetFile, boolean startFromBreakPoint) throws IOException {
        // A null body or an empty path returns null, and nothing is created on disk.
        if (body == null || TextUtils.isEmpty(targetFile)) {
            return null;
        }

        File destFile = new File(targetFile);
        if (!destFile.exists()) {
            File parent = destFile.getParentFile();
            // If the parent directories cannot be made, createNewFile is skipped and opening the
            // FileOutputStream below throws FileNotFoundException to the caller.
            if (parent == null || parent.exists() || parent.mkdirs()) {
                destFile.createNewFile();
            }
        }

        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
            long readLen = 0;
            FileOutputStream downloadFileStream;

            // When resuming, counting starts from the bytes already on disk and the stream appends
            // after them; otherwise the file is truncated and counting starts at 0.
            if (startFromBreakPoint) {
                readLen = destFile.length();
                downloadFileStream = new FileOutputStream(targetFile, true);
            } else {
                downloadFileStream = new FileOutputStream(targetFile);
            }

            long responseLength = body.contentLength();
            // With 1000 bytes on disk and contentLength 500, totalLength is 1500 and the first
            // report is (1500, 1000, true); an unknown length of -1 gives readLen - 1.
            long totalLength = readLen + responseLength;

            in = new BufferedInputStream(body.byteStream());
            out = new BufferedOutputStream(downloadFileStream);
            if (progressListener != null) { // 通知进度更新
                // Returning false here stops the write before any body bytes are read.
                if (!progressListener.onProgress(totalLength, readLen, true)) {
                    Log.w(TAG, "handleEntity: return early");
                    return destFile;
                }
            }
            byte buf[] = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                // Before each chunk is written, permits equal to its byte count are acquired, but
                // only when limiting is enabled and a limiter is present.
                if (speedLimitProvider != null && speedLimitProvider.isSpeedLimitEnabled()) {
                    if (speedLimitProvider.getRateLimiter() != null) {
                        speedLimitProvider.getRateLimiter().acquire(len);
                    }
                }
                out.write(buf, 0, len);
                readLen += len;
                if (progressListener != null) { // 通知进度更新
                    // Bytes already written still reach the file, because closing the
                    // BufferedOutputStream in finally flushes it.
                    if (!progressListener.onProgress(totalLength, readLen, false)) {
                        Log.w("HttpHandler", "handleEntity: return early in writing!");
                        return destFile;
                    }
                }
            }

            out.flush();
            if (progressListener != null) { // 通知进度完成
                // The final report repeats completed=true with the last byte count.
                progressListener.onProgress(totalLength, readLen, true);
            }

            return destFile;

        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(body);
        }
    }

}
