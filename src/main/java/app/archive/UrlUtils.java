/*
 * Static helpers for building and reading query strings, and for opening a URL in the in-app web
 * view or through the router. appendParams and parseParams only split and join strings. They do no
 * percent-encoding or decoding, so keys and values must already be URL-safe.
 */
package app.archive;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import com.zebra.common.webview.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

import app.share.WechatShareJsBridge;
import router.handler.RouteHandler;

public class UrlUtils {
    /**
     * Joins the pairs as k=v with & between them, then picks the joiner from the original URL. For
     * example, "a.com" with (x,1),(y,2) gives "a.com?x=1&y=2", and "a.com?p=0" gives
     * "a.com?p=0&x=1&y=2". With no pairs, a URL that lacks ? still gets one.
     */
    public static String appendParams(String originUrl, Pair<String, String>... params) {

        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (int i = 0, s = params.length; i < s; i++) {
                Pair<String, String> item = params[i];
                sb.append(item.first);
                sb.append('=');
                sb.append(item.second);
                if (i < s - 1) {
                    sb.append("&");
                }
            }
        }

        StringBuilder resultBuilder = new StringBuilder(originUrl.trim());
        if (originUrl.contains("?")) {
            // A URL already ending in ? or & takes the pairs directly, so no doubled separator is
            // added.
            if (originUrl.endsWith("&")) {
                resultBuilder.append(sb);
            } else if (originUrl.endsWith("?")) {
                resultBuilder.append(sb);
            } else {
                resultBuilder.append("&");
                resultBuilder.append(sb);
            }
        } else {
            resultBuilder.append("?");
            resultBuilder.append(sb);
        }

        return resultBuilder.toString();
    }

    /**
     * Returns null for an empty URL or one without ?. Otherwise it reads only the text after the
     * last ?. For example, "a?x=1&y=&z=3" gives {x=1, z=3}. Pairs that do not split into exactly
     * two parts are dropped, a later duplicate key overwrites an earlier one, and any #fragment
     * stays in the last value.
     */
    public static ArrayMap<String, String> parseParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Pattern.quote is needed because split takes a regex, and ? and & would otherwise be read
        // as regex syntax.
        String[] urlComposition = url.split(Pattern.quote("?"));
        if (urlComposition != null && urlComposition.length >= 2) {

            String[] paramsArray = urlComposition[urlComposition.length - 1].split(Pattern.quote("&"));
            if (paramsArray == null || paramsArray.length == 0) {
                return null;
            }

            ArrayMap<String, String> result = new ArrayMap<>();
            for (String item : paramsArray) {
                String[] paramPair = item.split(Pattern.quote("="));
                if (paramPair != null && paramPair.length == 2) {
                    String k = paramPair[0];
                    String v = paramPair[1];
                    result.put(k, v);
                }
            }

            return result;
        } else {
            return null;
        }
    }

    public static void openWebView(Context context, String url) {
        // A null context is ignored. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK on the
        // intent before startActivity.
        if (context == null) {
            return;
        }
        Intent intent = WebViewActivity.createIntentWithBridge(context, url, WechatShareJsBridge.class.getName(), "zbJsBridge", false);
        context.startActivity(intent);
    }

    public static void openLinkAnalytics(Context context, String url) {
        if (context == null) {
            return;
        }
        // context is only null-checked. Routing starts from the current top activity instead, with
        // the URL under "link" for the "web" route.
        JSONObject params = new JSONObject();
        try {
            params.put("link", url);
            RouteHandler.INSTANCE.routeByUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "web", params, 0L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void openWebViewWithTitle(Context context, String url, String title, String rightTitle) {
        if (context == null) {
            return;
        }
        // Builds the same intent as openWebView and adds the title extra.
        Intent intent = WebViewActivity.createIntentWithBridge(context, url, WechatShareJsBridge.class.getName(), "zbJsBridge", false)
                .putExtra(WebViewActivity.TITLE_EXTRA, title);
        context.startActivity(intent);
    }
}
