/*
 * Adds the sign header and the auth-info header to each request, taking both from the AppConfig
 * service that Router returns. The service is looked up on every call rather than kept in a field.
 */
package interceptor;

import com.sankuai.waimai.router.Router;

import java.io.IOException;

import app.net.AppConfig;
import app.net.CommonHeaders;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the request: the sign header, and the current auth token read at send time.
 */
public class SignatureInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        AppConfig appConfig = Router.getService(AppConfig.class);
        Request request = chain.request();
        // When Router has no AppConfig, the request goes on unchanged instead of failing.
        if (appConfig == null) return chain.proceed(request);
        // header() overwrites any value already set under the same name, so a sign or auth value
        // added earlier in the chain is replaced.
        Request.Builder builder = request.newBuilder()
                .header(CommonHeaders.signHeader, appConfig.getSign())
                .header(CommonHeaders.authInfoHeader, appConfig.getAuthInfo());
        return chain.proceed(builder.build());
    }
}
