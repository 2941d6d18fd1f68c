/*
 * An OkHttp interceptor that reissues a request after a fixed sleep while the response is missing
 * or unsuccessful, making up to maxRetries extra attempts.
 */
package app.download;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    public static final String TAG = "RetryInterceptor";

    public static final int MAX_RETRIES     = 3;
    public static final int RETRY_DELAY_MS  = 2000;

    public int maxRetries;
    public long retryDelayMs;

    public RetryInterceptor(int maxRetries, long retryDelayMs) {
        this.maxRetries     = maxRetries;
        this.retryDelayMs   = retryDelayMs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        // An exception from the first attempt is printed and leaves response null, which the loop
        // treats as a failure to retry.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int retryNum = 0;
        // With maxRetries at 3, a call makes at most 4 attempts and sleeps 3 times; the last
        // response is returned even if it is unsuccessful.
        while ((response == null || !response.isSuccessful()) && retryNum < maxRetries) {
            Log.d(TAG, "Request [" + request.url() + "] is not successful , retry " + retryNum +
                    ",\tresponse\t" + response);
            // retry response
            retryNum++;
            // sleep for a while
            SystemClock.sleep(retryDelayMs);

            // Closing the previous body releases its connection before the request goes out again.
            if (response != null && response.body() != null) {
                try {
                    response.body().close();
                } catch (Exception e) {

                }
            }
            // request again
            response = chain.proceed(request);
        }
        // Exceptions thrown by a retry are not caught and end the call. Null is returned only when
        // the first attempt threw and maxRetries is zero or less.
        return response;
    }
}
