// Stand-in for WMRouter's ServiceLoader (library not served): a registry of service implementations per
// interface and key, filled by the generated ServiceLoaderInit; singletons are kept once created.
package com.sankuai.waimai.router.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceLoader<I> {
    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new HashMap<>();
    private static final Map<String, Object> SINGLETONS = new HashMap<>();
    private static boolean initDone;

    private final Map<String, String[]> impls = new LinkedHashMap<>(); // key -> {className, singleton}

    public static synchronized void put(Class<?> interfaceClass, String key, String className, boolean singleton) {
        loader(interfaceClass).impls.put(key, new String[]{className, String.valueOf(singleton)});
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> ServiceLoader<T> loader(Class<T> interfaceClass) {
        ServiceLoader<?> l = LOADERS.get(interfaceClass);
        if (l == null) {
            l = new ServiceLoader<T>();
            LOADERS.put(interfaceClass, l);
        }
        return (ServiceLoader<T>) l;
    }

    /** Loads the generated registrations once, then returns the loader of the interface. */
    public static synchronized <T> ServiceLoader<T> load(Class<T> interfaceClass) {
        lazyInit();
        return loader(interfaceClass);
    }

    public static synchronized void lazyInit() {
        if (initDone) return;
        initDone = true;
        try {
            Class.forName("com.sankuai.waimai.router.generated.ServiceLoaderInit").getMethod("init").invoke(null);
        } catch (Exception e) {
            // Any failure throws here and, since initDone is already set, is not retried, whereas
            // WMRouter passes the exception to Debugger.fatal.
            throw new IllegalStateException("router services not registered", e);
        }
    }

    public <T extends I> T get(String key) {
        return get(key, DefaultFactory.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public <T extends I> T get(String key, IFactory factory) {
        String[] impl = impls.get(key);
        return impl == null ? null : (T) create(impl, factory);
    }

    public <T extends I> List<T> getAll() {
        return getAll(DefaultFactory.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public <T extends I> List<T> getAll(IFactory factory) {
        List<T> all = new ArrayList<>();
        for (String[] impl : impls.values()) {
            Object o = create(impl, factory);
            if (o != null) all.add((T) o);
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    public <T extends I> Class<T> getClass(String key) {
        String[] impl = impls.get(key);
        try {
            return impl == null ? null : (Class<T>) Class.forName(impl[0]);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public <T extends I> List<Class<T>> getAllClasses() {
        List<Class<T>> all = new ArrayList<>();
        for (String key : impls.keySet()) {
            Class<T> c = getClass(key);
            if (c != null) all.add(c);
        }
        return all;
    }

    private static Object create(String[] impl, IFactory factory) {
        boolean singleton = Boolean.parseBoolean(impl[1]);
        synchronized (SINGLETONS) {
            if (singleton && SINGLETONS.containsKey(impl[0])) return SINGLETONS.get(impl[0]);
        }
        try {
            Class<?> c = Class.forName(impl[0]);
            Object o;
            try {
                o = c.getField("INSTANCE").get(null); // a Kotlin object
            } catch (NoSuchFieldException e) {
                o = (factory == null ? DefaultFactory.INSTANCE : factory).create(c);
            }
            if (singleton) synchronized (SINGLETONS) { SINGLETONS.put(impl[0], o); }
            return o;
        } catch (Exception e) {
            // A failed creation is only written to the Android log and yields null, while WMRouter
            // sends it to Debugger.fatal.
            android.util.Log.e("WMRouter", "create " + impl[0], e);
            return null;
        }
    }
}
