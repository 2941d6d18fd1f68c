/*
 * Renders a gift chat item: it reads the gift name and image URL from the message attachment and
 * lays the item out differently for received and sent messages. It makes the base bubble
 * transparent and tightens its margins and padding in both afterRefreshMessageBackground and
 * bindData, so the same look holds after either of them runs. addContainer inflates the item
 * layout and sets binding, which bindData fills in.
 */
package com.solrodex.im.cusom;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.res.AppResources;
import app.util.DisplayUtil;

import com.solrodex.im.databinding.ViewGiftTipBinding;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class GiftTipViewHolder extends ChatBaseMessageViewHolder {
    public final String className = GiftTipViewHolder.class.getSimpleName();

    public GiftTipViewHolder(@NonNull ChatBaseMessageViewHolderBinding viewBinding, int messageType) {
        super(viewBinding, messageType);
    }

    @Override
    public void addContainer() {
        binding = ViewGiftTipBinding.inflate(LayoutInflater.from(parent.getContext()), getContainer(), true);
    }

    public ViewGiftTipBinding binding;

    @Override
    public void afterRefreshMessageBackground() {
        try {
            // Makes the bubble transparent, pulls the message body up 2dp and the income row up
            // 4dp, and pads the root by 8dp on each side. Each margin is set on the existing
            // layout params and takes effect on the next layout pass.
            baseViewBinding.llyMessage.setBackgroundResource(AppResources.Color2.transparent);
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) baseViewBinding.messageBody.getLayoutParams();
            mp.topMargin = -DisplayUtil.dpToPxRounded(2);
            final int px = DisplayUtil.dpToPxRounded(8);
            baseViewBinding.baseRoot.setPadding(px, 0, px, 0);
            ((ViewGroup.MarginLayoutParams) baseViewBinding.rlIncome.getLayoutParams()).topMargin = -DisplayUtil.dpToPxRounded(4);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessageBean) {
        super.bindData(data, preMessageBean);
        try {
            baseViewBinding.llyMessage.setBackgroundResource(AppResources.Color2.transparent);
            ((ViewGroup.MarginLayoutParams) baseViewBinding.messageBody.getLayoutParams()).topMargin = -DisplayUtil.dpToPxRounded(2);
            final int px = DisplayUtil.dpToPxRounded(8);
            baseViewBinding.baseRoot.setPadding(px, 0, px, 0);
            ((ViewGroup.MarginLayoutParams) baseViewBinding.rlIncome.getLayoutParams()).topMargin = -DisplayUtil.dpToPxRounded(4);

            String massageJson = data.getMessageData().getMessage().getAttachStr();
            // With no attachment the method returns before the name, icons or direction are set,
            // so a recycled holder shows what its previous bind left.
            if (TextUtils.isEmpty(massageJson)) {
                Logger.log(className, "GiftTipAttachment parseData error: data null");
                return;
            }
            // Unlike the call tip, "msg" must be a nested JSON object, not a string, and both
            // "name" and "url" are required. If "name" reads but "url" is missing, the name is
            // kept and the URL stays ""; if "msg" is absent, the defaults "礼物" and "" are shown.
            JSONObject jsonObject = new JSONObject(massageJson);
            String giftName = "礼物";
            String imageUrl = "";
            try {
                JSONObject object = jsonObject.getJSONObject("msg");
                giftName = object.getString("name");
                imageUrl = object.getString("url");
            } catch (Exception e) {
                Logger.log(className, "GiftTipAttachment parseData error data: " + jsonObject + ", error: " + e);
            }

            binding.tvGiftName.setText(giftName);

            // Both icons load the same URL; only their visibility depends on direction.
            FrescoImageLoader.forView(binding.ivGiftIconLeft).load(imageUrl);
            FrescoImageLoader.forView(binding.ivGiftIconRight).load(imageUrl);
            // Received gifts show the right icon, keep the background unmirrored and use a 12dp
            // text margin. Sent gifts mirror the background with scaleX -1, show the left icon
            // instead and use an 8dp margin.
            if (MessageHelper.isReceivedMessage(data)) {
                binding.tvTip.setText("送给你");
                binding.viewBg.setScaleX(1.0f);
                binding.ivGiftIconLeft.setVisibility(View.GONE);
                binding.ivGiftIconRight.setVisibility(View.VISIBLE);
                ((ViewGroup.MarginLayoutParams)binding.tvTip.getLayoutParams()).leftMargin = DisplayUtil.dpToPxRounded(12);
            } else {
                binding.tvTip.setText("送TA");
                binding.viewBg.setScaleX(-1.0f);
                binding.ivGiftIconLeft.setVisibility(View.VISIBLE);
                binding.ivGiftIconRight.setVisibility(View.GONE);
                ((ViewGroup.MarginLayoutParams)binding.tvTip.getLayoutParams()).leftMargin = DisplayUtil.dpToPxRounded(8);
            }
        } catch (Exception e) {
            // Errors from parsing the outer JSON or from the view changes are logged here, and the
            // views keep their prior state.
            Logger.log("GiftTipViewHolder", "bindData error:" + e);
        }
    }
}
