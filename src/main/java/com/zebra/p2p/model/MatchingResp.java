/*
 * Reply to a matching request, holding the list of candidate users.
 */
package com.zebra.p2p.model;

import androidx.annotation.Keep;

import com.zebra.common.model.UserInfo;

import java.util.List;

@Keep
public class MatchingResp {
    public List<UserInfo> matchingUsers;
}
