package com.solrodex.im;

import android.view.LayoutInflater;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageOtherAlreadyVerifyViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageReceiveGiftGuideViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageTipViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.view.input.ActionItem;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.sankuai.waimai.router.annotation.RouterService;
import com.solrodex.im.cusom.BalanceNotEnoughViewHolder;
import com.solrodex.im.cusom.CallTipViewHolder;
import com.solrodex.im.cusom.GiftTipViewHolder;
import com.solrodex.im.cusom.HeartScoreViewHolder;
import com.solrodex.im.cusom.LikeMomentViewHolder;
import com.solrodex.im.cusom.LikeVideoViewHolder;
import com.solrodex.im.cusom.NoAcceptViewHolder;
import com.solrodex.im.cusom.OtherAlreadyVerifyViewHolder;
import com.solrodex.im.cusom.QuickReplyMsgViewHolder;
import com.solrodex.im.cusom.ReceiveGiftGuideViewHolder;
import com.solrodex.im.cusom.UserCardViewHolder1;
import com.solrodex.im.databinding.ItemImUserCard1Binding;
import com.solrodex.im.databinding.ViewImQuickReplyMsgBinding;
import com.solrodex.im.ui.MyChatP2PActivity;

import app.base.BaseAppContext;

/**
 * The IM module, started with the other BaseAppContext modules: it starts the IM kit, registers the one-to-one chat
 * page under the key the conversation list and the main screen open it with, gives the chat page's input bar
 * the actions MyChatP2PFragment.onCustomActionClick handles (calls, image, gift), registers the custom
 * message cards (com.solrodex.im.cusom) by custom message type, and hands new one-to-one messages
 * to the in-app banner (FloatMessageNotifier).
 */
@RouterService(interfaces = BaseAppContext.class, key = "im_app", singleton = true)
public class ImAppContext extends BaseAppContext {

    /** Custom message types: the "type" of a custom message's attachment JSON selects its card. */
    public static final int TYPE_CALL_TIP = 101;
    public static final int TYPE_GIFT_TIP = 102;
    public static final int TYPE_LIKE_MOMENT = 103;
    public static final int TYPE_LIKE_VIDEO = 104;
    public static final int TYPE_QUICK_REPLY = 105;
    public static final int TYPE_USER_CARD = 106;
    public static final int TYPE_OTHER_ALREADY_VERIFY = 107;
    public static final int TYPE_NO_ACCEPT = 108;
    public static final int TYPE_HEART_SCORE = 109;
    public static final int TYPE_RECEIVE_GIFT_GUIDE = 110;
    public static final int TYPE_BALANCE_NOT_ENOUGH = 111;

    @Override
    public void onCreate() {
        super.onCreate();
        IMKitClient.init(getApplication());
        XKitRouter.registerRouter(ConversationBean.P2P_CHAT_PAGE, MyChatP2PActivity.class);
        ChatUIConfig chatConfig = new ChatUIConfig();
        chatConfig.chatInputMenu.add(new ActionItem("p2p_voice_call", "语音通话"));
        chatConfig.chatInputMenu.add(new ActionItem("p2p_video_call", "视频通话"));
        chatConfig.chatInputMenu.add(new ActionItem("p2p_send_image", "图片"));
        chatConfig.chatInputMenu.add(new ActionItem("gift_action", "礼物"));
        ChatKitClient.setChatUIConfig(chatConfig);
        registerCards();
        // New one-to-one messages from others go to the in-app banner, which tracks the shown activities from now on.
        FloatMessageNotifier notifier = FloatMessageNotifier.getInstance();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messages -> {
            for (IMMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.P2P && message.getDirect() == MsgDirectionEnum.In) {
                    notifier.onNewMessage(message);
                }
            }
        }, true);
    }

    /**
     * The chat list's cards: those that fill the common message frame are created on it; those
     * with a layout of their own are created on their binding.
     */
    private static void registerCards() {
        ChatMessageListView.registerViewHolder(TYPE_CALL_TIP, CallTipViewHolder.class);
        ChatMessageListView.registerViewHolder(TYPE_GIFT_TIP, GiftTipViewHolder.class);
        ChatMessageListView.registerViewHolder(TYPE_LIKE_MOMENT, LikeMomentViewHolder.class);
        ChatMessageListView.registerViewHolder(TYPE_LIKE_VIDEO, LikeVideoViewHolder.class);
        ChatMessageListView.registerViewHolder(TYPE_QUICK_REPLY, (parent, type) ->
                new QuickReplyMsgViewHolder(ViewImQuickReplyMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
        ChatMessageListView.registerViewHolder(TYPE_USER_CARD, (parent, type) ->
                new UserCardViewHolder1(ItemImUserCard1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
        ChatMessageListView.registerViewHolder(TYPE_OTHER_ALREADY_VERIFY, (parent, type) ->
                new OtherAlreadyVerifyViewHolder(ChatMessageOtherAlreadyVerifyViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
        ChatMessageListView.registerViewHolder(TYPE_NO_ACCEPT, (parent, type) ->
                new NoAcceptViewHolder(ChatMessageTipViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
        ChatMessageListView.registerViewHolder(TYPE_HEART_SCORE, (parent, type) ->
                new HeartScoreViewHolder(ChatMessageTipViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
        ChatMessageListView.registerViewHolder(TYPE_RECEIVE_GIFT_GUIDE, (parent, type) ->
                new ReceiveGiftGuideViewHolder(ChatMessageTipViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
        ChatMessageListView.registerViewHolder(TYPE_BALANCE_NOT_ENOUGH, (parent, type) ->
                new BalanceNotEnoughViewHolder(ChatMessageReceiveGiftGuideViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)));
    }
}
