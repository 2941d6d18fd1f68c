/*
 * Lets a caller supply its own interceptors and converter factories; network interceptors default
 * to null, which createRetrofit treats as none.
 */
package app.http;

import java.util.LinkedList;

import okhttp3.Interceptor;

import retrofit2.Converter;

public interface ClientExtras {
    LinkedList<Interceptor> interceptors();


    default LinkedList<Interceptor> networkInterceptors() {
        return null;
    }

    LinkedList<Converter.Factory> converterFactories();
}
