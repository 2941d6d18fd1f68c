/*
 * Rewrites the URL of each outgoing request so it carries the platform and version query
 * parameters from CommonHeaders. It then passes the rebuilt request on down the chain.
 */
package interceptor;

import java.io.IOException;

import app.net.CommonHeaders;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common query parameters (platform, version) to every request URL.
 */
public class CommonParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // setQueryParameter replaces any values already present under the same name rather than
        // adding more, so each of these parameters ends up appearing once.
        HttpUrl url = request.url().newBuilder()
                .setQueryParameter(CommonHeaders.platformHeader, CommonHeaders.androidPlatform)
                .setQueryParameter(CommonHeaders.versionHeader, CommonHeaders.versionName)
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
