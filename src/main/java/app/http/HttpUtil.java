/*
 * Builds OkHttp calls and Retrofit services, each starting from OkHttpProvider.newBuilder() so all
 * share that base client's setup. newCall and createClient apply an HttpConfig's three timeouts.
 * createRetrofit takes converters, interceptors and network interceptors from a ClientExtras, or
 * from the global RetrofitHolder.client when none is given; it always reads logging and DNS from
 * the global one. create and createWithOptions need RetrofitHolder.client set, and they keep one
 * Retrofit per base URL in RetrofitHolder.retrofitCache.
 */
package app.http;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class HttpUtil {

    public static Call newCall(String url, HttpConfig config, Map<String, String> urlParams) {
        OkHttpClient.Builder builder = OkHttpProvider.newBuilder();
        // The config's timeouts replace the defaults that newBuilder() set. Everything else
        // newBuilder() carries over, such as the shared dispatcher and the interceptor that
        // configure() adds.
        OkHttpClient client = builder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS) // 连接超时时间
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS) // 写入超时时间
                .build(); // 创建httpclient对象
        // 以请求头的形式写入传入的键值对
        Request.Builder reqBuilder = new Request.Builder();
        if (urlParams != null) {

            // Each entry becomes a request header, not a URL parameter. header() replaces an
            // earlier value of the same name, and OkHttp matches names without regard to case.
            // Keys "Token" and "token" therefore leave one header, the later one in iteration
            // order.
            for (String key : urlParams.keySet()) {
                String value = urlParams.get(key);
                reqBuilder.header(key, value);
            }
        }

        // url() throws IllegalArgumentException for a string that is not an http or https URL.
        Request request = reqBuilder.url(url).build(); // 创建请求对象
        // The Call is returned unexecuted; the caller runs it with execute() or enqueue().
        return client.newCall(request); // 创建okHttpClient和请求对象的关系
    }


    /**
     * Each call builds a new OkHttpClient. Because it derives from OkHttpProvider's shared client,
     * it reuses that client's dispatcher and connection pool.
     */
    public static OkHttpClient createClient(HttpConfig config) {
        // 创建一个okHttpClient
        OkHttpClient.Builder builder = OkHttpProvider.newBuilder();
        OkHttpClient client = builder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS) // 设置连接超时时间
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS) // 设置读取超时时间
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS) // 写入超时时间
                .build(); // 创建httpclient对象
        return client;
    }

    public static Retrofit createRetrofit(String baseUrl, @Nullable ClientExtras clientExtra) {
        // 创建retrofit对象
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl);
        // 添加转换器工厂

        if (clientExtra == null) {
            // With no extras, converters come from the global config. Retrofit tries converter
            // factories in the order they were added, so list order decides which factory handles
            // a type.
            if (RetrofitHolder.client.converterFactories != null) {
                for (Converter.Factory converterFactory : RetrofitHolder.client.converterFactories) {
                    retrofitBuilder = retrofitBuilder.addConverterFactory(converterFactory);
                }
            }
        } else {
            if (clientExtra.converterFactories() != null) {
                for (Converter.Factory converterFactory : clientExtra.converterFactories()) {
                    if (converterFactory != null) {
                        retrofitBuilder = retrofitBuilder.addConverterFactory(converterFactory);
                    }
                }
            }
        }

        // The RxJava call adapter is added in both branches, letting service methods return RxJava
        // types.
        retrofitBuilder = retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        // 创建一个okHttpClient
        OkHttpClient.Builder builder = OkHttpProvider.newBuilder();

        // 拦截器
        if (clientExtra == null) {
            // addInterceptor appends, so these run after the interceptor that newBuilder() already
            // holds. Null entries are skipped.
            if (RetrofitHolder.client.interceptors != null && RetrofitHolder.client.interceptors.size() > 0) {
                for (Interceptor interceptor : RetrofitHolder.client.interceptors) {
                    if (interceptor != null) {
                        builder = builder.addInterceptor(interceptor);
                    }
                }
            }
        } else {
            if (clientExtra.interceptors() != null) {
                for (Interceptor interceptor : clientExtra.interceptors()) {
                    if (interceptor != null) {
                        builder = builder.addInterceptor(interceptor);
                    }
                }
            }
        }

        // 网络拦截器
        if (clientExtra == null) {
            // Network interceptors see the actual network request, after redirects and retries,
            // unlike the application interceptors added above.
            if (RetrofitHolder.client.networkInterceptors != null && RetrofitHolder.client.networkInterceptors.size() > 0) {
                for (Interceptor interceptor : RetrofitHolder.client.networkInterceptors) {
                    if (interceptor != null) {
                        builder = builder.addNetworkInterceptor(interceptor);
                    }
                }
            }
        } else {
            if (clientExtra.networkInterceptors() != null) {
                for (Interceptor interceptor : clientExtra.networkInterceptors()) {
                    if (interceptor != null) {
                        builder = builder.addNetworkInterceptor(interceptor);
                    }
                }
            }
        }
        // 日志拦截器
        if (RetrofitHolder.client.loggingEnabled) {
            // Logging is read from the global config even when extras are given, so
            // RetrofitHolder.client must be non-null here or a NullPointerException follows. The
            // logger is added last among network interceptors, so it sees the request as the
            // others left it.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // A null level becomes Level.NONE, which logs nothing even though logging is enabled.
            logging.setLevel(RetrofitHolder.client.logLevel == null ? HttpLoggingInterceptor.Level.NONE : RetrofitHolder.client.logLevel);
            builder = builder.addNetworkInterceptor(logging);
        }

        // Without a global Dns, the builder keeps the one inherited from the base client.
        if (RetrofitHolder.client.dns != null)
        builder.dns(RetrofitHolder.client.dns);
        // Each new Retrofit gets its own OkHttpClient, built once here and kept with the cached
        // Retrofit.
        retrofitBuilder.client(builder.build()); // 设置OkHttpClient
        return retrofitBuilder.build(); // 创建retrofit对象
    }


    public static <T> T create(Class<T> server, String baseUrl) {
        // Throws until RetrofitHolder.client is set; the message says the network is not
        // initialized.
        if (RetrofitHolder.client == null) {
            throw new RuntimeException("网络未初始化");
        }
        Retrofit retrofit ;
        // The cache is keyed by baseUrl alone, so every service class created for the same URL
        // shares one Retrofit and client.
        if (RetrofitHolder.retrofitCache.containsKey(baseUrl)) {
             retrofit = RetrofitHolder.retrofitCache.get(baseUrl);
        } else {
             retrofit = createRetrofit(baseUrl, null);
             RetrofitHolder.retrofitCache.put(baseUrl, retrofit);
        }
        // Retrofit builds a proxy for the interface and throws IllegalArgumentException if server
        // is not an interface.
        return retrofit.create(server);
    }



    public static <T> T createWithOptions(Class<T> server, String baseUrl, @Nullable ClientExtras options) {
        if (RetrofitHolder.client == null) {
            throw new RuntimeException("网络未初始化");
        }
        Retrofit retrofit ;
        if (RetrofitHolder.retrofitCache.containsKey(baseUrl)) {
            retrofit = RetrofitHolder.retrofitCache.get(baseUrl);
        } else {
            retrofit = createRetrofit(baseUrl, options);
            RetrofitHolder.retrofitCache.put(baseUrl, retrofit);
        }


        return retrofit.create(server);
    }
}
