// Stand-in for WMRouter's UriCallback (library not served).
package com.sankuai.waimai.router.core;

public interface UriCallback {
    /** Passes the request on to the next handler in the chain. */
    void onNext();

    /** Ends the request with a UriResult code. */
    void onComplete(int resultCode);
}
