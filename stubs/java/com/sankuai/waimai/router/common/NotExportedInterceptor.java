// Stand-in for WMRouter's NotExportedInterceptor (library not served): a target that is not exported
// can't be opened from outside the app.
package com.sankuai.waimai.router.common;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import router.RouterIntents;

public class NotExportedInterceptor implements UriInterceptor {
    public static final NotExportedInterceptor INSTANCE = new NotExportedInterceptor();

    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback callback) {
        if (RouterIntents.isExportAllowed(request, false)) {
            callback.onNext();
        } else {
            callback.onComplete(UriResult.CODE_FORBIDDEN);
        }
    }
}
