// Stand-in for the NetEase NIM IM SDK: a team (group). The app chats one to one only, so no team exists here.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();
    String getName();
    String getIcon();
    int getMemberCount();
}
