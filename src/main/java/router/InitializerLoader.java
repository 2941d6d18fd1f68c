package router;

import routing.RouteHandler;

/**
 * Initializer的加载接口
 */
public interface InitializerLoader {

    <T extends RouteHandler> void load(T handler, Class<? extends RouteInitializer<T>> initializerClass);
}
