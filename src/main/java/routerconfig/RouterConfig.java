/*
 * Fixed routing build settings: debug mode off, release build type, package name.
 */
package routerconfig;

public final class RouterConfig {
    public static final boolean DEBUG_MODE = false;

    public static final String ROUTER_PACKAGE = "com.sankuai.waimai.router";
    public static final String BUILD_TYPE = "release";
}
