/*
 * Finds the device's public IPv4 address by working through a list of lookup URLs. fetchPublicIp
 * starts through RxUtils with a one-entry list, and requestIp enqueues an OkHttp call for the head
 * of the list. A valid address body goes to the callback, an invalid body drops the head and moves
 * to the next URL, and an HTTP error requests the same URL again. Network failures and HTTP errors
 * share retryCount, which stops the chain once it exceeds 10.
 */
package app.net;

import android.text.TextUtils;

import app.http.OkHttpProvider;

import observer.SimpleObserver;

import app.support.RxUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取公网IP
 *
 */
public class PublicIpFetcher {
    public static final String ipCheckUrl = "https://ipv4.icanhazip.com";
    /**
     * Only a successful HTTP response resets this to 0, so failures from an earlier fetch on the
     * same instance count against later ones.
     */
    public int retryCount = 0;


    /**
     * request public ip
     */
    public void fetchPublicIp(final IpCallback ipCallback) {
        RxUtils.subscribeAsync(new SimpleObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                List<String> urls = new ArrayList<>();
                urls.add(ipCheckUrl);
                // A new mutable list is built on each call because skipFailedUrl removes entries
                // from it.
                requestIp(urls, ipCallback);
            }
        });
    }

    /**
     * Handles a JSON reply, where the address must sit under jsonName and match p. A missing key,
     * a value that does not match, or malformed JSON each drop the current URL.
     */
    public final void parseIpResponse(Pattern p, String body, List<String> urls, String jsonName, final IpCallback ipCallback) {
        try {
            JSONObject jsObject = new JSONObject(body);
            if (jsObject.has(jsonName)) {
                String domain = jsObject.optString(jsonName);
                boolean isIp = p.matcher(domain).matches();
                if (isIp && !TextUtils.isEmpty(domain)) {
                    domain = domain.trim();
                    if (ipCallback != null) {
                        ipCallback.onIpReceived(domain);
                    }
                } else {
                    skipFailedUrl(urls, ipCallback);
                }
            } else {
                skipFailedUrl(urls, ipCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            skipFailedUrl(urls, ipCallback);
        }
    }

    public final void skipFailedUrl(List<String> urls, final IpCallback ipCallback) {
        // A null or empty list ends the chain without calling the callback, so the caller gets no
        // failure signal.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        if (urls.size() > 0) {
            // Drops the URL that failed so requestIp tries the next one; with a single URL the
            // list empties and the chain stops.
            urls.remove(0);
        }
        requestIp(urls, ipCallback);
    }

    public final void requestIp(final List<String> urls, final IpCallback ipCallback) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        final String currentUrl = urls.get(0);
        OkHttpClient client = OkHttpProvider.getClient();
        Request request = new Request.Builder().url(currentUrl).get().build();
        Call call = client.newCall(request);
        // OkHttp runs these callbacks on its dispatcher threads, so onIpReceived is called off the
        // main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                retryCount++;
                // After more than 10 counted failures the chain stops silently.
                if (retryCount > 10) {
                    return;
                }
                skipFailedUrl(urls, ipCallback);
            }

            @Override
            public void onResponse(Call call,  Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    // Closing the response releases its connection before the same URL is
                    // requested again.
                    response.close();
                    retryCount++;
                    if (retryCount > 10) {
                        return;
                    }
                    // request the same url again
                    requestIp(urls, ipCallback);
                    return;
                }
                retryCount = 0;
                final Pattern p = Pattern.compile("[0-9]{1,3}+\\.[0-9]{1,3}+\\.[0-9]{1,3}+\\.[0-9]{1,3}+");
                String body = response.body().string();
                if (!TextUtils.isEmpty(body)) {
                    // Trimming keeps trailing whitespace or a newline from making matches() fail.
                    body = body.trim();
                }

                // Only a reply from ipCheckUrl is parsed here; any other URL at the head of the
                // list is requested again.
                switch (currentUrl) {
                    case ipCheckUrl:
                        boolean isIp = p.matcher(body).matches();
                        if (isIp && !TextUtils.isEmpty(body)) {
                            if (ipCallback != null) {
                                ipCallback.onIpReceived(body);
                            }
                        } else {
                            skipFailedUrl(urls, ipCallback);
                        }
                        break;
                    default:
                        requestIp(urls, ipCallback);
                        break;
                }
            }
        });
    }


    /**
     * Receives the trimmed address string from a background thread.
     */
    public interface IpCallback {
        void onIpReceived(String ip);
    }
}
