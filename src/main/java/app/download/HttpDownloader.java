/*
 * Builds the OkHttp client used for file downloads and starts DownloadTask instances on it. The
 * constructor wires in a RetryInterceptor, a dispatcher backed by a small thread pool, and one
 * timeout shared by connect, read and write. createDownload checks its arguments, creates the task
 * with that client and the given speed-limit provider, and starts it on the caller's executor or
 * on the static sharedExecutor. Because sharedExecutor is static, setMaxConcurrent on any instance
 * changes the limit for all of them.
 */
package app.download;

import androidx.annotation.NonNull;

import app.http.OkHttpProvider;

import concurrent.BoundedExecutor;

import download.DownloadTask;

import download2.HttpCallback;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Basic OkHttp Downloader.
 */
public class HttpDownloader {

    public static final int CONNECT_TIMEOUT_MS = 15000;
    public static final int MAX_RETRY_COUNT = 3;
    public OkHttpClient client;

    /**
     * Shared by all instances and used whenever createDownload receives a null executor.
     */
    public static final BoundedExecutor sharedExecutor = new BoundedExecutor(MAX_RETRY_COUNT);

    /**
     * Defaults are 15-second timeouts, 3 retries and 2 seconds between retries.
     */
    public HttpDownloader() {
        this(CONNECT_TIMEOUT_MS, MAX_RETRY_COUNT, 2000);
    }

    /**
     * 最大同时下载任务数
     *
     * @param max
     * @return
     */
    public HttpDownloader setMaxConcurrent(int max) {
        sharedExecutor.setMaxConcurrent(max);
        return this;
    }

    public HttpDownloader(int connTimeoutMS, int maxRetryCount, long retryIntervalMS) {
        OkHttpClient.Builder builder = OkHttpProvider.newBuilder();
        final AtomicLong threadId = new AtomicLong();
        // With no core threads and a SynchronousQueue, each call is handed straight to a thread,
        // at most 3 at once, and idle threads end after 60 seconds.
        Executor executor = new ThreadPoolExecutor(0, 3,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r,
                                "HttpUtilByOkHttp-Dispatcher-" + threadId.getAndIncrement());
                        // Exceptions escaping a dispatcher thread are printed instead of reaching
                        // the default handler.
                        thread.setUncaughtExceptionHandler(
                                new Thread.UncaughtExceptionHandler() {
                                    @Override
                                    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                        );
                        thread.setDaemon(false);
                        return thread;
                    }
                });
        // Added as an application interceptor, so it sees the final response of each call and can
        // reissue the whole request.
        builder.addInterceptor(new RetryInterceptor(maxRetryCount, retryIntervalMS));
        builder.dispatcher(new Dispatcher((ExecutorService) executor));
        builder.connectTimeout(connTimeoutMS, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeoutMS, TimeUnit.MILLISECONDS)
                .writeTimeout(connTimeoutMS, TimeUnit.MILLISECONDS);
        // OkHttp may retry some connection failures itself before RetryInterceptor sees the
        // outcome.
        builder.retryOnConnectionFailure(true);
        client = builder.build();
    }

    public DownloadTask<File> createDownload(Executor executor,
                                             String remoteUrl,
                                             String fileDest,
                                             boolean resume,
                                             HttpCallback<File> callback,
                                             SpeedLimitProvider provider) {
        if (remoteUrl == null) {
            throw new IllegalArgumentException("url may not be null");
        }

        if (fileDest == null) {
            throw new IllegalArgumentException("target may not be null");
        }

        DownloadTask<File> request
                = new DownloadTask<File>(client, "UTF-8", remoteUrl, callback);
        request.setSpeedLimitProvider(provider);
        Request.Builder rb = new Request.Builder()
                .get()
                .url(remoteUrl);

        // Execution starts before the task is returned, so callbacks may already be running by the
        // time the caller receives it.
        request.executeOnExecutor(executor == null ? sharedExecutor : executor, rb,
                fileDest, resume);

        return request;
    }

}
