// Stand-in for the NetEase NIM IM SDK: friend-list change notification (no friend relation in this app's IM use).
package com.netease.nimlib.sdk.friend.model;

import java.util.ArrayList;
import java.util.List;

public class FriendChangedNotify {
    private final List<String> deletedFriends = new ArrayList<>();

    public List<String> getDeletedFriends() { return deletedFriends; }
}
