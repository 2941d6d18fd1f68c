// Stand-in for WMRouter's DefaultRootUriHandler (library not served): the root handler over the
// annotation/route-table paths.
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;

public class DefaultRootUriHandler extends RootUriHandler {
    private final UriAnnotationHandler mAnnotationHandler = new UriAnnotationHandler();

    public DefaultRootUriHandler(Context context) {
        super(context);
        addChildHandler(mAnnotationHandler);
    }

    public UriAnnotationHandler getUriAnnotationHandler() {
        return mAnnotationHandler;
    }

    @Override
    public void lazyInit() {
        mAnnotationHandler.lazyInit();
    }
}
