/*
 * Renders a chat row for a liked-video message in the same way as the moment tip: it inflates its
 * own layout, picks the left or right image group by message direction, then parses the nested
 * "msg" JSON for a thumbnail URL and tip text. The tip color comes from properties when it is set,
 * and a missing thumbnail hides both groups. Errors are logged and stop the bind.
 */
package com.solrodex.im.cusom;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.archive.FrescoImageLoader;
import app.log.Logger;

import com.solrodex.im.databinding.ViewLikeVideoTipBinding;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import org.json.JSONObject;

public class LikeVideoViewHolder extends ChatBaseMessageViewHolder {
    public final String logTag = LikeVideoViewHolder.class.getSimpleName();
    public ViewLikeVideoTipBinding binding;

    public LikeVideoViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addContainer() {
        // Binding is created here; bindData assumes it is already set.
        binding = ViewLikeVideoTipBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    @Override
    public void bindData(ChatMessageBean messageBean, ChatMessageBean prev) {
        super.bindData(messageBean, prev);
        try {
            boolean msgRecv = MessageHelper.isReceivedMessage(messageBean);
            // The side is chosen before the attachment is parsed, so an empty attachment still
            // leaves one group visible.
            if(msgRecv) {
                binding.groupLeft.setVisibility(View.GONE);
                binding.groupRight.setVisibility(View.VISIBLE);
            }else {
                binding.groupLeft.setVisibility(View.VISIBLE);
                binding.groupRight.setVisibility(View.GONE);
            }

            String message = messageBean.getMessageData().getMessage().getAttachStr();
            // Returns early with a log line and leaves the tip text unchanged when the attachment
            // is empty.
            if(TextUtils.isEmpty(message)) {
                Logger.log(logTag, "likeVideo parseData error: data null");
                return;
            }

            // The outer object's "msg" value is a JSON string that must be parsed again; a missing
            // "msg" gives "" and the resulting exception is caught below.
            JSONObject json = new JSONObject(message);
            message = json.optString("msg");
            json = new JSONObject(message);

            String imgUrl = json.optString("videoImg", "");
            String tip = json.optString("tip", "你好，非常喜欢你的视频");

            binding.tvTip.setText(tip);
            if (isSender) {
                // -1 means no color is configured, so the existing text color stays.
                if (properties.getMessageTextColor() != -1) {
                    binding.tvTip.setTextColor(properties.getMessageTextColor());
                }
            } else {
                if (properties.getOtherMessageTextColor() != -1) {
                    binding.tvTip.setTextColor(properties.getOtherMessageTextColor());
                }
            }
            // The thumbnail loads into both image views, so whichever group was made visible above
            // already shows it.
            if(!TextUtils.isEmpty(imgUrl)) {
                FrescoImageLoader.forView(binding.ivLeft).load(imgUrl);
                FrescoImageLoader.forView(binding.ivRight).load(imgUrl);
            }else {
                // Without a thumbnail both groups are hidden, overriding the side choice made
                // earlier.
                binding.groupLeft.setVisibility(View.GONE);
                binding.groupRight.setVisibility(View.GONE);
            }

        }catch (Exception e) {
            Logger.log("LikeVideoViewHolder", "bindData error:" + e);
        }
    }
}
