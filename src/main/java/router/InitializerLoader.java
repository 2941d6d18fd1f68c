package router;

import com.sankuai.waimai.router.core.UriHandler;

/**
 * Initializer的加载接口
 */
public interface InitializerLoader {

    <T extends UriHandler> void load(T handler, Class<? extends RouteInitializer<T>> initializerClass);
}
