// Stand-in for WMRouter's ProviderPool (library not served): an instance from a class's public static
// no-arg method annotated @RouterProvider, or null when the class has none.
package com.sankuai.waimai.router.utils;

import com.sankuai.waimai.router.annotation.RouterProvider;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ProviderPool {
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> clazz) throws Exception {
        for (Method m : clazz.getDeclaredMethods()) {
            if (m.isAnnotationPresent(RouterProvider.class) && Modifier.isStatic(m.getModifiers())
                    && m.getParameterTypes().length == 0 && clazz.isAssignableFrom(m.getReturnType())) {
                m.setAccessible(true);
                return (T) m.invoke(null);
            }
        }
        return null;
    }
}
