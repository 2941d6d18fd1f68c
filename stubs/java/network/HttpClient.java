// Stand-in for the liveness SDK's HTTP client (vendored under the renamed package "network").
// Posts with OkHttp through the app's server setting (com.zebra.hear.ServerSetting.REDIRECT), so
// with "server.url" set the licence request reaches the project's stand-in server, which refuses it.
// Answers arrive on a background thread: onMessage(body) for 2xx, otherwise onChunk(status, body),
// with status -1001 for a timeout and -1 for any other network failure.
package network;

import android.content.Context;

import com.zebra.hear.ServerSetting;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.callbacks.ChunkCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpClient {
    /** Connect/read timeout of the SDK's requests. */
    public static int timeoutMillis = 10_000;

    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    private OkHttpClient client() {
        return new OkHttpClient.Builder()
                .addInterceptor(ServerSetting.REDIRECT)
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Fire-and-forget upload (logs, deltas). */
    public void post(Context context, String url, byte[] data) {
        send(url, RequestBody.create(data, MediaType.parse("application/octet-stream")), null, null);
    }

    public void postRequest(Context context, String url, String token, String data, ChunkCallback callback) {
        postRequestWithHeaders(context, url, token, data, null, callback);
    }

    public void postRequestWithHeaders(Context context, String url, String token, String data,
                                       Map<String, String> headers, ChunkCallback callback) {
        send(url, RequestBody.create(data == null ? "" : data, MediaType.parse("text/plain; charset=utf-8")),
                headers, callback);
    }

    private void send(String url, RequestBody body, Map<String, String> headers, ChunkCallback callback) {
        Request.Builder b;
        try {
            b = new Request.Builder().url(url).post(body);
        } catch (IllegalArgumentException e) {
            if (callback != null) callback.onChunk(-1, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey() != null && h.getValue() != null) b.header(h.getKey(), h.getValue());
            }
        }
        client().newCall(b.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback == null) return;
                int status = e instanceof InterruptedIOException ? -1001 : -1;
                callback.onChunk(status, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                response.close();
                if (callback == null) return;
                if (response.isSuccessful()) {
                    callback.onMessage(new String(bytes, StandardCharsets.UTF_8));
                } else {
                    callback.onChunk(response.code(), bytes);
                }
            }
        });
    }
}
