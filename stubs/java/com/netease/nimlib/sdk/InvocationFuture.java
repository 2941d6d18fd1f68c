// Stand-in for the NetEase NIM IM SDK: handle of an asynchronous call; the result goes to the callback set here.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
