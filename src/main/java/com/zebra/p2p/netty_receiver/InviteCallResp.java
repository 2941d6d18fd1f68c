/*
 * Reply to starting a call: the other party's user info and the accept data.
 */
package com.zebra.p2p.netty_receiver;

import androidx.annotation.Keep;

import model.MatchAcceptData;

import com.zebra.common.model.UserInfo;

@Keep
public class InviteCallResp {
    public UserInfo oppositeUserInfo;
    public MatchAcceptData acceptData;
}
