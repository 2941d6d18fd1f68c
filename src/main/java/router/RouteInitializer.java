/*
 * Hook that an InitializerLoader runs to set up one UriHandler.
 */
package router;

import com.sankuai.waimai.router.core.UriHandler;

public interface RouteInitializer<T extends UriHandler> {
    /**
     * Initialize an UriHandler
     */
    void init(T routeHandler);
}
