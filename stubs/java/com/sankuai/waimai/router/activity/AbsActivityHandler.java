// Stand-in for WMRouter's AbsActivityHandler (library not served): builds the intent of a route target
// and starts it through the app's ActivityLauncher (router.Router.launch).
package com.sankuai.waimai.router.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;

import router.Router;
import router.RouterIntents;

public abstract class AbsActivityHandler extends UriHandler {

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        Intent intent = createIntent(request);
        if (intent == null || intent.getComponent() == null) {
            callback.onComplete(com.sankuai.waimai.router.core.UriResult.CODE_ERROR);
            return;
        }
        intent.setData(request.getUri());
        RouterIntents.copySourceToIntent(intent, request);
        callback.onComplete(Router.launch(request, intent));
    }

    @NonNull
    protected abstract Intent createIntent(@NonNull UriRequest request);
}
