// Stand-in for the NetEase NIM IM SDK: the file store. Short urls are not used here: the origin url is the url itself.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.InvocationFuture;

public interface NosService {
    InvocationFuture<String> getOriginUrlFromShortUrl(String shortUrl);
}
