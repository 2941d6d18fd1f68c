// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the one-to-one chat fragment. The peer comes from the
// arguments "chat_account_id" (account) or "chat_account" (a UserInfo).
package com.netease.yunxin.kit.chatkit.ui.page.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class ChatP2PFragment extends ChatBaseFragment {
    protected UserInfo userInfo;
    /** The peer's account as a number (0 when it is not one). */
    protected long mUid;

    @Override
    protected void initData(@Nullable Bundle arguments) {
        sessionType = SessionTypeEnum.P2P;
        if (arguments == null) return;
        userInfo = (UserInfo) arguments.getSerializable("chat_account");
        sessionID = arguments.getString("chat_account_id");
        if (sessionID == null && userInfo != null) sessionID = userInfo.getAccount();
        try {
            mUid = sessionID == null ? 0L : Long.parseLong(sessionID);
        } catch (NumberFormatException e) {
            mUid = 0L;
        }
    }
}
