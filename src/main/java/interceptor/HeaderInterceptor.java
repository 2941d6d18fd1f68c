package interceptor;

import java.io.IOException;

import app.net.CommonHeaders;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the common headers (platform, token, sign, version, channels, client ip, location, device id)
 * on every request.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        CommonHeaders.addCommonHeaders(builder);
        return chain.proceed(builder.build());
    }
}
