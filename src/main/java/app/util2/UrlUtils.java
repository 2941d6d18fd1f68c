/*
 * Static helpers for URIs and strings: query-parameter merging, path and origin normalization, and
 * lowercase and null-to-empty conversions that tolerate null input.
 */
package app.util2;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

import com.sankuai.waimai.router.core.Debugger;

public class UrlUtils {

    /**
     * 安全追加查询参数
     * 如果原来已存在同名参数，则保持原来的值不变，并忽略新值
     */
    public static Uri appendQueryParams(Uri uri, Map<String, String> queryParams) {
        // A null or empty parameter map returns the same Uri object unchanged.
        if (uri == null || queryParams == null || queryParams.isEmpty()) {
            return uri;
        }
        Uri.Builder uriBuilder = uri.buildUpon();
        try {
            for (String s : queryParams.keySet()) {
                // Keys that already exist in the original Uri keep their value and the new one is
                // skipped. Empty keys are skipped as well.
                if (!TextUtils.isEmpty(s) && uri.getQueryParameter(s) == null) {
                    uriBuilder.appendQueryParameter(s, queryParams.get(s));
                }
            }
            return uriBuilder.build();
        } catch (Exception e) {
            Debugger.fatal(e);
        }
        // Reached only when building failed. The error is logged and the original Uri is returned.
        return uri;
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    public static String ensureLeadingSlash(String target) {
        // For example, "a/b" becomes "/a/b". Null is returned as null.
        if (target != null && !target.startsWith("/")) {
            return "/" + target;// 补齐前导斜杠
        }
        return target;
    }

    public static String getOrigin(Uri uri) {
        if (uri == null) {
            return null;
        }
        return buildOrigin(uri.getScheme(), uri.getHost());
    }

    @NonNull
    public static String buildOrigin(String scheme, String host) {
        String s = "";
        s += nullToEmpty(toLowerCaseSafe(scheme));
        s += "://";
        s += nullToEmpty(toLowerCaseSafe(host));
        return s;
    }

    //safe methods below
    public static String toLowerCaseSafe(String s) {
        // Null and empty strings come back as given. Only non-empty strings are lowercased.
        if (!TextUtils.isEmpty(s)) {
            return s.toLowerCase();
        } else {
            return s;
        }
    }

    public static String nullToEmpty(String s) {
        if (s == null) {
            return "";
        } else {
            return s;
        }
    }

}
