package routerconfig;

import android.content.Context;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.IFactory;

import java.util.List;

import app.factory.ContextInstantiator;

/**
 * The app's one entry to the router: services by interface (and key), fragments by path/key, and
 * navigation to a path or with a prepared request. Callers use several names for the same call.
 */
public final class ServiceLocator {

    /** The implementation of a keyless service: the one registered for the interface. */
    public static <T> T getService(Class<T> service) {
        List<T> all = Router.getAllServices(service);
        return all.isEmpty() ? null : all.get(0);
    }

    public static <T> T get(Class<T> service) {
        return getService(service);
    }

    /** Built with a constructor taking a Context. */
    public static <T> T get(Class<T> service, Context context) {
        List<T> all = Router.getAllServices(service, new ContextInstantiator(context));
        return all.isEmpty() ? null : all.get(0);
    }

    public static <T> T get(Class<T> service, String key) {
        return Router.getService(service, key);
    }

    public static <T> T getNamedService(Class<T> service, String key) {
        return Router.getService(service, key);
    }

    public static <T> T getNamed(Class<T> service, String key) {
        return Router.getService(service, key);
    }

    public static <T> T getByPath(Class<T> service, String path) {
        return Router.getService(service, path);
    }

    public static <T> T createByPath(Class<T> service, String path) {
        return Router.getService(service, path);
    }

    public static <T> T createByKey(Class<T> service, String key) {
        return Router.getService(service, key);
    }

    public static <T> List<T> getServices(Class<T> service) {
        return Router.getAllServices(service);
    }

    public static <T> List<T> getServices(Class<T> service, IFactory factory) {
        return Router.getAllServices(service, factory);
    }

    public static <T> Class<T> findClass(Class<T> service, String key) {
        return Router.getServiceClass(service, key);
    }

    public static void navigate(Context context, String path) {
        Router.startUri(context, path);
    }

    public static void open(Context context, String path) {
        Router.startUri(context, path);
    }

    public static void openPath(Context context, String path) {
        Router.startUri(context, path);
    }

    public static void openRoute(Context context, String path) {
        Router.startUri(context, path);
    }

    public static void openUri(Context context, String path) {
        Router.startUri(context, path);
    }

    public static void navigateTo(Context context, String path) {
        Router.startUri(context, path);
    }

    public static void routeTo(Context context, String path) {
        Router.startUri(context, path);
    }

    public static void navigate(UriRequest request) {
        Router.startUri(request);
    }

    public static void start(UriRequest request) {
        Router.startUri(request);
    }

    public static void startRoute(UriRequest request) {
        Router.startUri(request);
    }

    public static void startRequest(UriRequest request) {
        Router.startUri(request);
    }

    public static void route(UriRequest request) {
        Router.startUri(request);
    }

    public static void go(UriRequest request) {
        Router.startUri(request);
    }

    public static void dispatch(UriRequest request) {
        Router.startUri(request);
    }
}
