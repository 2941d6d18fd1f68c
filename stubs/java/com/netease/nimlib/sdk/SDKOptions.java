// Stand-in for the NetEase NIM IM SDK: SDK options (kept, mostly unused here).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String appKey;
    public UserInfoProvider userInfoProvider;
    public String sdkStorageRootPath;
}
