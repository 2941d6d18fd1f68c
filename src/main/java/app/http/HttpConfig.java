/*
 * Carries HTTP client settings: timeouts, logging, JSON and cache objects, DNS, and the
 * interceptor and converter lists. The only constructor assigns every field from its arguments, so
 * the field initializers are always overwritten. HttpConfigBuilder gathers values through chained
 * setters and hands them all to that constructor in build(). HttpUtil.createRetrofit reads fields
 * of these names from RetrofitHolder.client for converters, interceptors, logging and DNS.
 */
package app.http;

import com.google.gson.Gson;

import java.util.LinkedList;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;

public class HttpConfig {
    public LinkedList<Converter.Factory> converterFactories;
    public LinkedList<Interceptor> interceptors;
    public LinkedList<Interceptor> networkInterceptors;

    /**
     * The constructor overwrites this BODY default. A config built by HttpConfigBuilder without a
     * logLevel() call holds null here, and HttpUtil.createRetrofit maps a null level to
     * Level.NONE.
     */
    public HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
    public boolean loggingEnabled = false;
    /**
     * Timeouts are in milliseconds, since HttpUtil passes them with TimeUnit.MILLISECONDS; 20_000
     * is 20 seconds and 120_000 is two minutes.
     */
    public long connectTimeout = 20_000;
    public long readTimeout = 120_000;
    public long writeTimeout = 120_000;
    public Gson gson;
    public Cache cache;
    public Dns dns;
    public EventListener.Factory eventListenerFactory;

    /**
     * build() passes all twelve arguments by position, in an order different from the field order,
     * so any change to the parameter list must be mirrored there. The lists and objects are stored
     * by reference, so later changes the caller makes to a list show through the config.
     */
    public HttpConfig(boolean loggingEnabled, long connectTimeout, long readTimeout, long writeTimeout, HttpLoggingInterceptor.Level logLevel, Gson gson, EventListener.Factory eventListenerFactory, LinkedList<Converter.Factory> converterFactories, LinkedList<Interceptor> interceptors, LinkedList<Interceptor> networkInterceptors, Cache cache, Dns dns) {
        this.loggingEnabled = loggingEnabled;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.eventListenerFactory = eventListenerFactory;
        this.gson = gson;
        this.converterFactories = converterFactories;
        this.interceptors = interceptors;
        this.networkInterceptors = networkInterceptors;
        this.cache = cache;
        this.logLevel = logLevel;
        this.dns = dns;
    }
    /**
     * The timeout defaults equal OkHttpProvider's DEFAULT_*_TIMEOUT_MS values. Every other setting
     * stays null or false until its setter is called. Each setter returns this for chaining, and
     * calling a setter again replaces the earlier value.
     */
    public static class HttpConfigBuilder {
        public boolean loggingEnabled = false;
        public long connectTimeout = 20_000;
        public long readTimeout = 120_000;
        public long writeTimeout = 120_000;
        public HttpLoggingInterceptor.Level logLevel;
        public Gson gson;
        public Cache cache;
        public EventListener.Factory eventListenerFactory;
        public LinkedList<Converter.Factory> converterFactories;
        public LinkedList<Interceptor> interceptors;
        public LinkedList<Interceptor> networkInterceptors;
        public Dns dns;

        public HttpConfigBuilder loggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }
        public HttpConfigBuilder connectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }
        public HttpConfigBuilder readTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }
        public HttpConfigBuilder dns(Dns dns) {
            this.dns = dns;
            return this;
        }
        public HttpConfigBuilder writeTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }
        public HttpConfigBuilder logLevel(HttpLoggingInterceptor.Level logLevel) {
            this.logLevel = logLevel;
            return this;
        }
        public HttpConfigBuilder gson(Gson gson) {
            this.gson = gson;
            return this;
        }
        public HttpConfigBuilder cache(Cache cache) {
            this.cache = cache;
            return this;
        }
        public HttpConfigBuilder eventListenerFactory(EventListener.Factory eventListenerFactory) {
            this.eventListenerFactory = eventListenerFactory;
            return this;
        }
        public HttpConfigBuilder converterFactories(LinkedList<Converter.Factory> converterFactories) {
            this.converterFactories = converterFactories;
            return this;
        }
        public HttpConfigBuilder interceptors(LinkedList<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }
        public HttpConfigBuilder networkInterceptors(LinkedList<Interceptor> networkInterceptors) {
            this.networkInterceptors = networkInterceptors;
            return this;
        }
        /**
         * Can be called more than once; each call makes a new HttpConfig that shares the same
         * list, Gson, cache and Dns objects with the configs built earlier.
         */
        public HttpConfig build() {
            return new HttpConfig(loggingEnabled,connectTimeout,readTimeout,writeTimeout,logLevel,gson,eventListenerFactory,converterFactories,interceptors,networkInterceptors,cache, dns);
        }
    }
}
