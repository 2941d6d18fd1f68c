// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): base of chat message rows. addContainer() fills getContainer() with the
// row's own content; bindData shows the message (text content by default) and aligns it by direction.
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;

import java.util.List;

public class ChatBaseMessageViewHolder extends RecyclerView.ViewHolder {
    public final ChatBaseMessageViewHolderBinding baseViewBinding;
    public final ViewGroup parent;
    public final int type;
    public ChatBaseMessageViewHolder_ textHolder;
    public ChatMessageBean currentMessage;
    public int position;
    public IMessageItemClickListener itemClickListener;
    /** True when the bound message was sent by this account. */
    public boolean isSender;
    public MessageProperties properties = new MessageProperties();

    public ChatBaseMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding viewBinding, int viewType) {
        super(viewBinding.getRoot());
        this.baseViewBinding = viewBinding;
        this.parent = viewBinding.baseRoot;
        this.type = viewType;
        addContainer();
    }

    public ViewGroup getContainer() {
        return baseViewBinding != null ? baseViewBinding.messageContainer : parent;
    }

    /** A row built from its own view, without the common frame (baseViewBinding is null). */
    public ChatBaseMessageViewHolder(@NonNull android.view.View itemView) {
        super(itemView);
        this.baseViewBinding = null;
        this.parent = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
        this.type = 0;
    }

    /** Adds the row's content views to getContainer(); the default shows the message text. */
    public void addContainer() {
        TextView text = new TextView(parent.getContext());
        textHolder = new ChatBaseMessageViewHolder_(text);
        getContainer().addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setItemClickListener(IMessageItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public boolean isNoticeView() {
        return false;
    }

    public void bindData(ChatMessageBean data, int position, @NonNull List<?> payloads) {
        this.position = position;
        bindData(data, (ChatMessageBean) null);
    }

    public void bindData(ChatMessageBean data, ChatMessageBean lastMessage) {
        this.currentMessage = data;
        boolean received = MessageHelper.isReceivedMessage(data);
        isSender = !received;
        if (baseViewBinding == null) {
            afterRefreshMessageBackground();
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) baseViewBinding.messageBody.getLayoutParams();
        lp.gravity = isNoticeView() ? Gravity.CENTER_HORIZONTAL : (received ? Gravity.START : Gravity.END);
        baseViewBinding.messageBody.setGravity(lp.gravity);
        baseViewBinding.messageBody.setLayoutParams(lp);
        if (textHolder != null && data != null && data.getMessageData() != null) {
            IMMessage m = data.getMessageData().getMessage();
            String content = m.getContent();
            if ((content == null || content.isEmpty()) && m.getMsgType() == MsgTypeEnum.image) content = "[image]";
            if ((content == null || content.isEmpty()) && m.getMsgType() == MsgTypeEnum.audio) content = "[audio]";
            textHolder.text.setText(content);
        }
        afterRefreshMessageBackground();
    }

    public void afterRefreshMessageBackground() {
    }

    /** Holder of the default text view. */
    public static final class ChatBaseMessageViewHolder_ {
        public final TextView text;

        ChatBaseMessageViewHolder_(TextView text) {
            this.text = text;
        }
    }
}
