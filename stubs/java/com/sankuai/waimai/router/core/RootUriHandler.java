// Stand-in for WMRouter's RootUriHandler (library not served): runs child handlers in order until one
// completes the request, then reports the result to the request's OnCompleteListener.
package com.sankuai.waimai.router.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RootUriHandler extends UriHandler {
    private final Context mContext;
    protected final List<UriHandler> mHandlers = new ArrayList<>();

    public RootUriHandler(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() { return mContext; }

    public RootUriHandler addChildHandler(@NonNull UriHandler handler) {
        mHandlers.add(handler);
        return this;
    }

    public void lazyInit() {
    }

    public void startUri(@NonNull final UriRequest request) {
        // The request goes straight into the chain without WMRouter's checks for a missing context
        // or an empty uri, which there end with CODE_BAD_REQUEST; here an empty uri is passed down
        // like any other.
        handle(request, new UriCallback() {
            @Override
            public void onNext() {
                onComplete(UriResult.CODE_NOT_FOUND);
            }

            @Override
            public void onComplete(int resultCode) {
                request.setResultCode(resultCode);
                OnCompleteListener l = request.getOnCompleteListener();
                if (resultCode == UriResult.CODE_SUCCESS) {
                    if (l != null) l.onSuccess(request);
                } else {
                    Debugger.e("request %s failed with %s", request, resultCode);
                    if (l != null) l.onError(request, resultCode);
                }
            }
        });
    }

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(@NonNull final UriRequest request, @NonNull final UriCallback callback) {
        next(0, request, callback);
    }

    private void next(final int index, final UriRequest request, final UriCallback callback) {
        if (index >= mHandlers.size()) {
            callback.onNext();
            return;
        }
        mHandlers.get(index).handle(request, new UriCallback() {
            @Override
            public void onNext() {
                next(index + 1, request, callback);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }
}
