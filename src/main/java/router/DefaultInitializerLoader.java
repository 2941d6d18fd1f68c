/*
 * Finds every RouteInitializer registered for the given class through the library's
 * Router.getAllServices and runs each one's init on the same handler, in iteration order.
 */
package router;

import java.util.Iterator;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriHandler;

public class DefaultInitializerLoader implements InitializerLoader {
    public static final InitializerLoader INSTANCE = new DefaultInitializerLoader();

    @Override

    public <T extends UriHandler> void load(T handler, Class<? extends RouteInitializer<T>> initializerClass) {
        Iterator<? extends RouteInitializer<T>> loaders = Router.getAllServices(initializerClass).iterator();
        while (loaders.hasNext()) {
            RouteInitializer<T> loader = loaders.next();
            loader.init(handler);
        }
    }
}
