// Stand-in for the NetEase NIM IM SDK: a user's IM profile (account, name, avatar, extension JSON).
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface NimUserInfo extends Serializable {
    String getAccount();
    String getName();
    String getAvatar();
    String getSignature();
    String getExtension();
}
