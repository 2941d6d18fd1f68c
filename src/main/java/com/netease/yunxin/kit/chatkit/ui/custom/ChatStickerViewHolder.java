/*
 * Shows a sticker chat message as an image. The base holder calls addContainer to inflate the
 * sticker layout into its message container. bindData then reads the message's StickerAttachment,
 * asks StickerManager for a URI built from the attachment's catalog and chartLet, and has Glide
 * load that URI into the thumbnail.
 */
package com.netease.yunxin.kit.chatkit.ui.custom;

import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageStickerViewBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.StickerManager;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

public class ChatStickerViewHolder extends ChatBaseMessageViewHolder {
    private static final String TAG = "ChatStickerViewHolder";
    /**
     * Assigned only in addContainer, and bindData draws into its thumbnail, so addContainer has to
     * run before any bindData call.
     */
    private ChatMessageStickerViewBinding binding;

    public ChatStickerViewHolder(@NonNull ChatBaseMessageViewHolderBinding viewBinding,
                                   int viewType) {
        super(viewBinding, viewType);
    }

    @Override
    public void addContainer() {
        // Passing true attaches the sticker layout straight into the base container, so no
        // separate addView call is needed.
        binding = ChatMessageStickerViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean currentMessage,
                            ChatMessageBean preMessage) {
        super.bindData(currentMessage, preMessage);
        this.currentMessage = currentMessage;
        StickerAttachment attachment = (StickerAttachment) currentMessage.getMessageData().getMessage().getAttachment();
        // With no attachment, no image request is made.
        if (attachment == null) {
            return;
        }
        Glide.with(parent.getContext())
                .load(StickerManager.getInstance().getStickerUri(attachment.getCatalog(), attachment.getChartLet()))
                .apply(new RequestOptions().error(R.drawable.ic_img_failed).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(binding.thumbnail);
    }
}
