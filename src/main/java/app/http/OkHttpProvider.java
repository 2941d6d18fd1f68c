/*
 * Owns one OkHttpClient, CLIENT, built once in the static initializer, and hands out builders
 * derived from it. Every client made through HttpUtil therefore shares its dispatcher, thread
 * pool, connection pool and event listener factory, along with the interceptor that configure()
 * installs. configure() runs on each builder and leaves a single copy of that interceptor however
 * often it runs. Timeouts default to 20 seconds for connect and 120 seconds for read and write.
 */
package app.http;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** OkHttpClient 工厂 */
public class OkHttpProvider {

    public static final long DEFAULT_CONNECT_TIMEOUT_MS = 20_000;
    public static final long DEFAULT_READ_TIMEOUT_MS = 120_000;
    public static final long DEFAULT_WRITE_TIMEOUT_MS = 120_000;
    public static final OkHttpClient CLIENT;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Runs before build(), so CLIENT itself already carries the interceptor when builders are
        // copied from it.
        configure(builder);
        AtomicLong threadIndex = new AtomicLong();
        // Core size 0, an unbounded maximum and a SynchronousQueue mean each call goes to an idle
        // thread or a new one, so nothing waits in a queue. Threads idle for 60 seconds are ended.
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "OkHttp-Custom-Dispatcher-" + threadIndex.getAndIncrement());
                // These threads print uncaught exceptions to standard error in place of the
                // default uncaught-exception handling.
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(@NonNull final Thread t, @NonNull final Throwable e) {
                        e.printStackTrace();
                    }
                });

                // Non-daemon threads keep the JVM running while calls are in flight.
                thread.setDaemon(false);
                return thread;
            }
        });
        // Clients derived from CLIENT report events through this factory unless a builder sets
        // another.
        builder.eventListenerFactory(HttpEventListener.FACTORY); // 设置http事件监听
        builder.dispatcher(new Dispatcher(executorService));
        CLIENT = builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS) // 设置连接超时时间
                .readTimeout(DEFAULT_READ_TIMEOUT_MS, TimeUnit.MILLISECONDS) // 设置读取超时时间
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS) // 设置写入超时时间
                .build();
    }

    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            // Passing null key and trust managers to init makes the context use the platform's
            // default ones. The method returns null if getInstance or init throws.
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssfFactory;

    }


    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


    /**
     * 获取一个全局的OkHttpClient实例
     *
     * @return OkHttpClient
     */
    public static OkHttpClient getClient() {
        // Returns the same instance on every call; it is built once, when the class loads.
        return CLIENT;
    }

    /**
     * 初始默认[OkHttpClient.Builder] 实例
     *
     * @return OkHttpClient.Builder
     */
    public static OkHttpClient.Builder newBuilder() {
        // A builder copied from CLIENT inherits CLIENT's interceptors, so configure()'s contains
        // check keeps the interceptor from being added a second time. The timeouts are then set
        // back to the defaults in case the caller needs a fresh baseline.
        OkHttpClient.Builder builder = CLIENT.newBuilder();
        configure(builder);
        return builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * 预留的[OkHttpClient.Builder] 配置入口: the server setting (com.zebra.hear.ServerSetting), when
     * given, takes every host's place for the clients derived from here.
     *
     * @param builder [OkHttpClient.Builder] 实例
     */
    public static void configure(OkHttpClient.Builder builder) {
        // Checks with equals before adding, so repeated calls on one builder, or a call on a
        // builder copied from CLIENT, leave one copy.
        if (!builder.interceptors().contains(com.zebra.hear.ServerSetting.REDIRECT)) {
            builder.addInterceptor(com.zebra.hear.ServerSetting.REDIRECT);
        }
    }
}
