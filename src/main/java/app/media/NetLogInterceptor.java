/*
 * OkHttp interceptor that, when ConfigManager.enabled is set, logs each call's URL, duration,
 * response length, request body and a copy of the response body. The request proceeds first and
 * the timing covers only chain.proceed. The body is read through peekBody, so the caller still
 * receives an unread response. Any exception raised while logging is swallowed, and the original
 * response is returned either way.
 */
package app.media;

import android.text.TextUtils;

import com.zebra.common.system.ConfigManager;

import app.log.Logger;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetLogInterceptor implements okhttp3.Interceptor {

    @Override
    public @NonNull
    Response intercept(Chain chain) throws IOException {
        okhttp3.Request chainRequest = chain.request();

        long t1 = System.nanoTime();
        Response res = chain.proceed(chainRequest);
        if (ConfigManager.enabled) {
            try {
                long t2 = System.nanoTime();
                // peekBody copies at most 1 MiB, so larger bodies are logged truncated, while the
                // real body stays unconsumed.
                ResponseBody resBody = res.peekBody(1024L * 1024L);

                String url = res.request().url().toString();
                // Nanoseconds to milliseconds, e.g. 250000000 ns gives 250 ms.
                long use = (t2 - t1) / 1000000L;
                // This can be -1 when the server sent no length.
                long contentLength = resBody.contentLength();
                String string = resBody.string();

                String str = String.format(Locale.ENGLISH, "请求地址：%s ,time: %dms, length: %s", url, use, contentLength);
                Logger.log("NetLogInterceptor", str);

                String s = max100string(string, url);
                String retFormat = RequestBodyKt.readBodyOrEmpty(chainRequest);
                if (!retFormat.isEmpty()) {
                    String reqMsg = "请求数据：" + retFormat;
                    Logger.log("NetLogInterceptor", reqMsg);
                }
                String returnMsg = "返回数据：" + s;
                Logger.log("NetLogInterceptor", returnMsg);

            } catch (Exception e) {

            }
        }
        return res;
    }

    /**
     * Cuts the body to its first 100 characters only when it contains ":10000", is longer than 100
     * characters and the URL lacks "/service/config". For example, a 250-character body containing
     * ":10000" from "/api/list" is logged as 100 characters, while the same body from
     * "/service/config" is logged whole.
     */
    private static String max100string(String responseMsg, String realUrl) {
        String ret;
        if (!TextUtils.isEmpty(responseMsg)
                && responseMsg.contains(":10000")
                && responseMsg.length() > 100
                && !realUrl.contains("/service/config")) {
            ret = responseMsg.substring(0, 100);
        } else {
            ret = responseMsg;
        }
        return ret;
    }

}
