package com.solrodex.im;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.sankuai.waimai.router.annotation.RouterService;
import com.solrodex.im.ui.MyChatP2PActivity;

import app.base.BaseAppContext;

/**
 * The IM module, started with the other BaseAppContext modules: it registers the one-to-one chat
 * page under the key the conversation list and the main screen open it with, and hands new
 * one-to-one messages to the in-app banner (FloatMessageNotifier).
 */
@RouterService(interfaces = BaseAppContext.class, key = "im_app", singleton = true)
public class ImAppContext extends BaseAppContext {

    @Override
    public void onCreate() {
        super.onCreate();
        XKitRouter.registerRouter(ConversationBean.P2P_CHAT_PAGE, MyChatP2PActivity.class);
        // New one-to-one messages go to the in-app banner, which tracks the shown activities from now on.
        FloatMessageNotifier notifier = FloatMessageNotifier.getInstance();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messages -> {
            for (IMMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.P2P) {
                    notifier.onNewMessage(message);
                }
            }
        }, true);
    }
}
