// Stand-in for WMRouter's DefaultFactory (library not served): no-arg construction.
package com.sankuai.waimai.router.service;

import androidx.annotation.NonNull;

public class DefaultFactory implements IFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    @NonNull
    @Override
    public <T> T create(@NonNull Class<T> clazz) throws Exception {
        return clazz.getDeclaredConstructor().newInstance();
    }
}
