// Stand-in for the liveness SDK's URL setting (vendored under the renamed package "common"): a path
// the caller may set with the "url_path" option.
package common;

public final class UrlConfig {
    public static String urlPath;

    private UrlConfig() {
    }
}
