/*
 * Network settings the host app supplies: header values, the user id, and the Retrofit converter
 * factories and OkHttp interceptors to install.
 */
package app.net;

import com.google.gson.Gson;

import java.util.LinkedList;

import okhttp3.Interceptor;

import retrofit2.Converter;

/**
 * 应用网络配置
 *
 */
public interface AppConfig {
    String getAuthInfo();

    String getChannel();

    String getAppChannel();

    String getFlavor();

    String getClientIp();

    String getSign();

    long getUid();

    LinkedList<Converter.Factory> getConverterFactories(Gson gson);


    /**
     * 获取拦截器LIST
     */
    LinkedList<Interceptor> getInterceptors();


}
