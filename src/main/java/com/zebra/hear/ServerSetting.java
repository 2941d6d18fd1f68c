package com.zebra.hear;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting read at start that points the app at its server: the system property "server.url"
 * (http://host:port of the REST API, OSS and web pages) and "server.socket" (host:port of the
 * long link). When "server.url" is set, every HTTP request of the app's clients goes to it, whatever
 * host the code names.
 */
public final class ServerSetting {
    public static final String URL = "server.url";
    public static final String SOCKET = "server.socket";

    public static String url() {
        return System.getProperty(URL);
    }

    public static String socketHost() {
        String s = System.getProperty(SOCKET);
        return s == null ? null : s.substring(0, s.lastIndexOf(':'));
    }

    public static int socketPort() {
        String s = System.getProperty(SOCKET);
        return s == null ? 0 : Integer.parseInt(s.substring(s.lastIndexOf(':') + 1));
    }

    /** Rewrites scheme, host and port of each request to the configured server. */
    public static final Interceptor REDIRECT = new Interceptor() {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            String url = url();
            HttpUrl server = url == null ? null : HttpUrl.parse(url);
            if (server == null) {
                return chain.proceed(request);
            }
            HttpUrl target = request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(request.newBuilder().url(target).build());
        }
    };
}
