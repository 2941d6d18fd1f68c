/*
 * Hosts a one-to-one chat screen. initChat reads the peer's UserInfo, account id and an optional
 * message from the current intent, passes them as arguments to a fragment from P2pFragmentBuilder,
 * and places that fragment in the container. It then marks the window FLAG_SECURE. onNewIntent
 * swaps in the new intent and reruns initChat, so a fresh fragment replaces the old one. Back
 * presses go to the fragment first and reach the default handling only when the fragment does not
 * consume them.
 */
package com.solrodex.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.page.ChatBaseActivity;
import com.netease.yunxin.kit.chatkit.ui.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import app.channel.ChannelHelper;
import chatfragment.P2pFragmentBuilder;
import app.log.Logger;

public class MyChatP2PActivity extends ChatBaseActivity {
    public static final String TAG = "MyChatP2PActivity";

    public ChatP2PFragment chatFragment;

    public String chatAccountId;

    public String getChatAccountId() {
        return chatAccountId;
    }

    @Override
    public void initChat() {
        UserInfo userInfo =
                (UserInfo) getIntent().getSerializableExtra("chat_account");
        String accid = getIntent().getStringExtra("chat_account_id");
        chatAccountId = accid;
        ALog.e("ChatKit-UI", TAG, "initChat:" + accid);

        // The activity finishes only when both sources are absent. Either a UserInfo or a
        // non-empty id is enough, and the missing one is still put into the bundle as null.
        if (userInfo == null && TextUtils.isEmpty(accid)) {
            ALog.e("ChatKit-UI", TAG, "user info is null && accid is null:");
            MyChatP2PActivity.this.finish();
            return;
        } else {
            chatFragment = new P2pFragmentBuilder().build();
            Bundle bundle = new Bundle();
            bundle.putSerializable("chat_account_id", accid);
            bundle.putSerializable("chat_account", userInfo);
            IMMessage message =
                    (IMMessage) getIntent().getSerializableExtra("chat_message");
            if (message != null) {
                bundle.putSerializable("chat_message", message);
            }
            chatFragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, chatFragment)
                    .commit();
        }

        try {
            // FLAG_SECURE blocks screenshots and secure-display capture of the window; a failure
            // here is only logged, so the chat stays open.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        if (chatFragment != null && chatFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ChannelHelper.INSTANCE.isSpecialChannel()) BarUtils.transparentStatusBar(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ALog.e("ChatKit-UI", TAG, "onNewIntent");
        // setIntent must run before initChat, which reads getIntent(); without it, the previous
        // chat's extras would be used again.
        setIntent(intent);
        initChat();
    }
}
