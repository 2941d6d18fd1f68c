package router;

import routing.RouteHandler;

/**
 * Implementations are found through ServiceLocator, and each one has init called on the handler.
 */
public interface RouteInitializer<T extends RouteHandler> {
    /**
     * Initialize an RouteHandler
     */
    void init(T routeHandler);
}
