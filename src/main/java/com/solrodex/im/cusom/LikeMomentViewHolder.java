/*
 * Renders a chat row for a liked-moment message by inflating its own tip layout into the base
 * container and filling it from the message attachment. The attachment holds JSON whose "msg"
 * field is itself a JSON string, and that inner object supplies the tip text, an image URL and a
 * video flag. The tip color follows the sender or receiver color from properties when one is set.
 * Received messages show the image on the right and sent ones on the left, with a play icon over
 * it for video. Without a URL, every image and icon is hidden, and any parsing failure is logged
 * and ends the bind.
 */
package com.solrodex.im.cusom;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.archive.FrescoImageLoader;
import app.log.Logger;

import com.solrodex.im.databinding.ViewLikeMomentTipBinding;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import org.json.JSONObject;

public class LikeMomentViewHolder extends ChatBaseMessageViewHolder {
    public final String logTag = LikeMomentViewHolder.class.getSimpleName();
    public ViewLikeMomentTipBinding binding;

    public LikeMomentViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        // Attaches the inflated tip layout to the container; binding stays null until this runs,
        // and bindData dereferences it.
        binding = ViewLikeMomentTipBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean messageBean, ChatMessageBean prev) {
        super.bindData(messageBean, prev);
        try {
            // Decides which side of the row gets the image; it is computed before parsing but only
            // used once a URL is known.
            boolean msgRecv = MessageHelper.isReceivedMessage(messageBean);

            String message = messageBean.getMessageData().getMessage().getAttachStr();
            // An empty or null attachment string ends the bind with only a log line, leaving tip
            // and images as they were.
            if(TextUtils.isEmpty(message)) {
                Logger.log(logTag, "likeMoment parseData error: data null");
                return;
            }

            // Two parses are needed because "msg" carries an encoded JSON string, e.g.
            // {"msg":"{\"url\":\"…\",\"isVideo\":true}"}; a missing "msg" yields "" and the second
            // constructor throws, which the catch logs.
            JSONObject json = new JSONObject(message);
            message = json.optString("msg");
            json = new JSONObject(message);

            boolean video = json.optBoolean("isVideo", false);
            String url = json.optString("url", "");
            // The tip falls back to a fixed greeting only when the key is absent.
            String tip = json.optString("tip", "你好，非常喜欢你的动态");

            binding.tvTip.setText(tip);
            if (isSender) {
                // A color of -1 counts as unset, and the text view keeps whatever color it already
                // has.
                if (properties.getMessageTextColor() != -1) {
                    binding.tvTip.setTextColor(properties.getMessageTextColor());
                }
            } else {
                if (properties.getOtherMessageTextColor() != -1) {
                    binding.tvTip.setTextColor(properties.getOtherMessageTextColor());
                }
            }


            // With no URL, all four image and play views are hidden, so only the tip text remains.
            if(TextUtils.isEmpty(url)) {
                binding.ivLeft.setVisibility(View.GONE);
                binding.ivRight.setVisibility(View.GONE);
                binding.icPlayLeft.setVisibility(View.GONE);
                binding.icPlayRight.setVisibility(View.GONE);
                return;
            }

            // For a received message the left pair is hidden and the play icon shows only when
            // isVideo is true; a sent message mirrors this on the left side.
            if (msgRecv) {
                binding.ivLeft.setVisibility(View.GONE);
                binding.icPlayLeft.setVisibility(View.GONE);
                binding.icPlayRight.setVisibility(video ? View.VISIBLE : View.GONE);
                binding.ivRight.setVisibility(View.VISIBLE);
                FrescoImageLoader.forView(binding.ivRight).load(url);
                
            } else {
                binding.ivRight.setVisibility(View.GONE);
                binding.icPlayRight.setVisibility(View.GONE);
                binding.icPlayLeft.setVisibility(video ? View.VISIBLE : View.GONE);
                binding.ivLeft.setVisibility(View.VISIBLE);
                FrescoImageLoader.forView(binding.ivLeft).load(url);
            }

        }catch (Exception e) {
            Logger.log("LikeMomentViewHolder", "bindData error:" + e);
        }
    }
}
