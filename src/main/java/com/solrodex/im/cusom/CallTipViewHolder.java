/*
 * Renders a call-record chat item: it picks a label from the call status in the message's
 * attachment and shows a video or voice icon on the side that matches the message direction.
 * addContainer inflates the item layout into the base container and sets binding, which bindData
 * then fills in after the base class has done its own binding.
 */
package com.solrodex.im.cusom;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.log.Logger;
import app.res.AppResources;

import com.solrodex.im.databinding.ViewCallTipBinding;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class CallTipViewHolder extends ChatBaseMessageViewHolder {
    public final String className = CallTipViewHolder.class.getSimpleName();
    public CallTipViewHolder(@NonNull ChatBaseMessageViewHolderBinding viewBinding, int messageType) {
        super(viewBinding, messageType);
    }

    @Override
    public void addContainer() {
        // The inflated layout is attached to the base container, and binding is set only here, so
        // bindData depends on this having run.
        binding = ViewCallTipBinding.inflate(LayoutInflater.from(parent.getContext()),getContainer(),true);
    }

    public ViewCallTipBinding binding;

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessageBean) {
        super.bindData(data, preMessageBean);
        try {
            boolean isReceivedMessage = MessageHelper.isReceivedMessage(data);
            if (this.isSender) {
                // A color value of -1 is treated as unset, and the layout's own text color is left
                // in place.
                if (this.properties.getMessageTextColor() != -1) {
                    binding.tvTip.setTextColor(this.properties.getMessageTextColor());
                }
            } else if (this.properties.getOtherMessageTextColor() != -1) {
                binding.tvTip.setTextColor(this.properties.getOtherMessageTextColor());
            }
            String massageJson = data.getMessageData().getMessage().getAttachStr();
            // With no attachment the method returns early, so the tip and icons keep whatever a
            // previous bind set on this recycled holder.
            if (TextUtils.isEmpty(massageJson)) {
                Logger.log(className,"CallTip parseData error: data null");
                return;
            }

            // The attachment's "msg" field holds another JSON document as a string, which is
            // parsed a second time. For example
            // {"msg":"{\"status\":\"over\",\"duration\":\"01:20\",\"is_video\":\"video\"}"} gives
            // the duration label with 01:20 and the video icons. A missing "msg" becomes "", and
            // parsing "" throws JSONException, which the outer catch logs.
            JSONObject jsonObject = new JSONObject(massageJson);
            String msgString = jsonObject.optString("msg");
            JSONObject object = new JSONObject(msgString);
            // Only the exact value "video" counts as video; any other value, or none, gives voice.
            boolean isVideo = TextUtils.equals(object.optString("is_video", ""), "video");
            String status = object.optString("status", "");
            String duration = object.optString("duration", "");
            String tip;
            // Each known status has one wording for received messages and another for sent ones.
            // "over" ignores direction and appends the duration text unformatted, so a missing
            // duration leaves only the label and a trailing space. Unknown or empty statuses fall
            // back to a generic video or voice call label.
            switch (status) {
                case "refuse":
                    tip =  isReceivedMessage ? "已拒绝" : "对方已拒绝";
                    break;
                case "busy":
                    tip = isReceivedMessage ? "忙线未接听" : "对方目前不方便接听";
                    break;
                case "cancel":
                    tip = isReceivedMessage ? "对方已取消" : "已取消";
                    break;
                case "no_answer":
                    tip = isReceivedMessage ? "未应答" : "对方无应答";
                    break;
                case "over":
                    tip = "通话时长 " + duration;
                    break;
                default:
                    tip = isVideo ? "视频通话" : "语音通话";
                    break;
            }

            binding.tvTip.setText(tip);

            // Both icons are set on every bind; only their visibility follows the direction.
            // Received messages show the left icon, and sent messages show the right one.
            binding.ivLeft.setImageResource(isVideo ?
                    AppResources.Drawable2.ic_call_history_video_left_28dp :
                    AppResources.Drawable2.ic_call_history_voice_left_28dp
            );
            binding.ivRight.setImageResource(isVideo ?
                            AppResources.Drawable2.ic_call_history_video_white_28dp :
                            AppResources.Drawable2.ic_call_history_voice_white_28dp
                    );
            if(!isReceivedMessage){
                binding.ivLeft.setVisibility(View.GONE);
                binding.ivRight.setVisibility(View.VISIBLE);
            }else{
                binding.ivRight.setVisibility(View.GONE);
                binding.ivLeft.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // Any JSON or view error is logged here, and the views stay as a previous bind left
            // them.
            Logger.log("CallTipViewHolder","bindData error:"+e);
        }
    }
}
