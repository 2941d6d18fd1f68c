// Stand-in for WMRouter's Router facade (library not served): the root URI handler and the service
// registry that the app's routerconfig.ServiceLocator goes through.
package com.sankuai.waimai.router;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import app.factory.ContextInstantiator;
import com.sankuai.waimai.router.service.IFactory;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.List;

public class Router {
    private static RootUriHandler sRootHandler;

    public static void init(@NonNull RootUriHandler rootUriHandler) {
        sRootHandler = rootUriHandler;
    }

    public static void lazyInit() {
        ServiceLoader.lazyInit();
        // Skips the root handler when init was never called, whereas WMRouter's Router.lazyInit
        // goes through getRootHandler and so throws in that case.
        if (sRootHandler != null) sRootHandler.lazyInit();
    }

    public static RootUriHandler getRootHandler() {
        if (sRootHandler == null) throw new RuntimeException("请先调用init初始化UriRouter");
        return sRootHandler;
    }

    public static void startUri(UriRequest request) {
        getRootHandler().startUri(request);
    }

    public static void startUri(Context context, String uri) {
        getRootHandler().startUri(new DefaultUriRequest(context, uri));
    }

    /** The implementation of a service registered without a key: the one registered for the interface. */
    public static <I, T extends I> T getService(Class<I> clazz) {
        List<T> all = ServiceLoader.load(clazz).getAll();
        return all.isEmpty() ? null : all.get(0);
    }

    /** The implementation built with its constructor that takes a Context. */
    public static <I, T extends I> T getService(Class<I> clazz, Context context) {
        List<T> all = ServiceLoader.load(clazz).getAll(new ContextInstantiator(context));
        return all.isEmpty() ? null : all.get(0);
    }

    public static <I, T extends I> T getService(Class<I> clazz, String key) {
        return ServiceLoader.load(clazz).get(key);
    }

    public static <I, T extends I> T getService(Class<I> clazz, String key, IFactory factory) {
        return ServiceLoader.load(clazz).get(key, factory);
    }

    public static <I, T extends I> List<T> getAllServices(Class<I> clazz) {
        return ServiceLoader.load(clazz).getAll();
    }

    public static <I, T extends I> List<T> getAllServices(Class<I> clazz, IFactory factory) {
        return ServiceLoader.load(clazz).getAll(factory);
    }

    public static <I, T extends I> Class<T> getServiceClass(Class<I> clazz, String key) {
        return ServiceLoader.load(clazz).getClass(key);
    }

    public static <I, T extends I> List<Class<T>> getAllServiceClasses(Class<I> clazz) {
        return ServiceLoader.load(clazz).getAllClasses();
    }
}
