// Stand-in for WMRouter's IFactory (library not served): creates service instances.
package com.sankuai.waimai.router.service;

import androidx.annotation.NonNull;

public interface IFactory {
    @NonNull
    <T> T create(@NonNull Class<T> clazz) throws Exception;
}
