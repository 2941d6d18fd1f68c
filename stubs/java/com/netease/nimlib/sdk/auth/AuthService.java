// Stand-in for the NetEase NIM IM SDK: login / logout of the IM account (checked by the stand-in server).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
