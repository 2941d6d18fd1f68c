// Stand-in for WMRouter's UriAnnotationHandler (library not served): maps a path to the handler that
// opens its target; route tables are loaded from ServiceLoader on first use.
package com.sankuai.waimai.router.common;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.HashMap;
import java.util.Map;

import router.RouteTargets;

public class UriAnnotationHandler extends UriHandler {
    private final Map<String, UriHandler> mHandlers = new HashMap<>();
    private boolean mLoaded;

    public void register(String scheme, String host, String path, Object handler, boolean exported,
                         UriInterceptor... interceptors) {
        UriHandler h = RouteTargets.createHandler(handler, exported, interceptors);
        // Routes are keyed by path alone and scheme and host are ignored, unlike WMRouter, which
        // groups paths under their scheme and host; here two hosts that share a path overwrite
        // each other.
        if (h != null && path != null) mHandlers.put(path, h);
    }

    public synchronized void lazyInit() {
        if (mLoaded) return;
        mLoaded = true;
        for (IUriAnnotationInit init : ServiceLoader.load(IUriAnnotationInit.class).<IUriAnnotationInit>getAll()) {
            init.init(this);
        }
    }

    public UriHandler getHandler(String path) {
        lazyInit();
        return mHandlers.get(path);
    }

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        return getHandler(request.getUri().getPath()) != null;
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        getHandler(request.getUri().getPath()).handle(request, callback);
    }
}
