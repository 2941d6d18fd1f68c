/*
 * Streams a content Uri to OkHttp as a request body, opening it through the ContentResolver on
 * each writeTo(). It reports the running byte count to an optional listener, never twice within
 * 150 ms. contentLength() asks the resolver for the file descriptor's length and passes that
 * length, or -1, to the listener too. Listener calls run on whatever thread OkHttp uses to write
 * the body.
 */
package app.http;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import util.IoUtils;

import okio.Okio;
import okio.BufferedSink;
import okio.Source;

/**
 * 一个封装了定制的`RequestBody`，它允许一个{@link ProgressListener}在请求上传输到服务器的文件时得到通知。
 */
public class ProgressRequestBody extends RequestBody {

    /** 监听有关进度更新的回调。 */
    public interface ProgressListener {
        /**
         * 在文件的发送过程中周期性地被调用，以通知监听器目前已发送的字节总数。
         *
         * @param bytesSent 目前已传输到服务器的字节总数。
         *
         */
        @WorkerThread
        void onProgress(long bytesSent);

        /**
         * 在`ProgressRequestBody`被要求它的`contentLength()`时被调用。
         *
         * @param contentLength  请求的文件的长度，读取失败时为-1。
         */
        @WorkerThread
        void onContentLength(long contentLength);
    }

    /** 两次通知之间的最小时间间隔（毫秒）。 */
    public static final long PROGRESS_INTERVAL_MS = 150;

    /** 每次从源读取的最大字节数。 */
    public static final int BUFFER_SIZE = 8 * 1024;

    public final Uri uri;
    public final ProgressListener listener;
    public final String mediaType;
    public final ContentResolver resolver;
    /**
     * Opened afresh by writeTo() on each write.
     */
    public InputStream stream;

    /**
     * 创建一个新的`ProgressRequestBody`对象来上传指定的Uri。
     *
     * @param uri       将被上传的Uri。
     * @param resolver  用于打开Uri的ContentResolver。
     * @param mediaType 上传内容的媒体类型。
     * @param listener  将通知发送到服务器的进度。
     */
    public ProgressRequestBody(Uri uri, ContentResolver resolver, String mediaType,
                               ProgressListener listener) {
        this.uri = uri;
        this.mediaType = mediaType;
        this.listener = listener;
        this.resolver = resolver;
    }

    /**
     * Each call opens a new stream; whoever calls it must close it.
     */
    public final InputStream openStream() throws FileNotFoundException {
        return resolver.openInputStream(uri);
    }

    /**
     * Reports the length of the Uri's asset file descriptor. Any exception leaves -1. The listener is notified
     * either way, including with -1.
     */
    @Override public long contentLength() {
        long fileLength = -1;
        // try-with-resources closes the descriptor; a null result leaves the length at -1.
        try (AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r")) {
            if (afd != null) {
                fileLength = afd.getLength();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            listener.onContentLength(fileLength);
        }

        return fileLength;
    }

    @Override public MediaType contentType() {
        // MediaType.parse returns null for a string it cannot parse, leaving the body without a
        // content type.
        return MediaType.parse(mediaType);
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            stream = openStream();

            // Wraps a freshly opened stream, so each write sends the whole content.
            source = Okio.source(stream);

            long totalRead = 0;
            // The clock starts when the stream opens, so the first report needs more than 150 ms
            // of uploading; a file sent faster gets no onProgress call.
            long lastRefreshUiTime = SystemClock.elapsedRealtime();

            long read;
            // Reads at most BUFFER_SIZE (8192) bytes straight into the sink's buffer, and -1 marks
            // the end. Example: a 20000-byte file takes reads of 8192, 8192 and 3616 if each read
            // fills its limit.
            while ((read = source.read(sink.buffer(), BUFFER_SIZE)) != -1) {
                // Flushing after every chunk pushes the data toward the network, so totalRead
                // tracks bytes sent rather than bytes piled up in the buffer.
                totalRead += read;
                // 确保我们向服务器发送任何缓冲区的数据。
                sink.flush();

                if (listener != null) {
                    // 仅当至少 PROGRESS_INTERVAL_MS 经过后才通知
                    long now = SystemClock.elapsedRealtime();
                    // The comparison is strict: a read 150 ms after the last report is counted in
                    // totalRead but not reported, while one at 151 ms is reported.
                    if (now - lastRefreshUiTime > PROGRESS_INTERVAL_MS) {
                        lastRefreshUiTime = now;
                        listener.onProgress(totalRead);
                    }
                }
            }
        } finally {
            // Runs whether the loop ends normally or throws; closing the Okio source also closes
            // the stream it wraps.
            IoUtils.closeQuietly(source);
        }
    }
}
