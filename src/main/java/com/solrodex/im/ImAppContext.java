package com.solrodex.im;

import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.sankuai.waimai.router.annotation.RouterService;
import com.solrodex.im.ui.MyChatP2PActivity;

import app.base.BaseAppContext;

/**
 * The IM module, started with the other BaseAppContext modules: it registers the one-to-one chat
 * page under the key the conversation list and the main screen open it with.
 */
@RouterService(interfaces = BaseAppContext.class, key = "im_app", singleton = true)
public class ImAppContext extends BaseAppContext {

    @Override
    public void onCreate() {
        super.onCreate();
        XKitRouter.registerRouter(ConversationBean.P2P_CHAT_PAGE, MyChatP2PActivity.class);
    }
}
