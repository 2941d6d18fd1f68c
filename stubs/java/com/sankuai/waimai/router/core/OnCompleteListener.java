// Stand-in for WMRouter's OnCompleteListener (library not served).
package com.sankuai.waimai.router.core;

import androidx.annotation.NonNull;

public interface OnCompleteListener {
    void onSuccess(@NonNull UriRequest request);

    void onError(@NonNull UriRequest request, int resultCode);
}
