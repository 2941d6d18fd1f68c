package com.netease.yunxin.kit.conversationkit.ui;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.corekit.im.model.AttachmentContent;

import com.sankuai.waimai.router.Router;

import app.chat.UserRepository;

/**
 * Builds the preview text and its colour for one recent-contact row in the conversation list.
 */
public class ConversationCustom {
  /**
   * A null recent or context gives an empty preview. Message types without a case fall back to
   * msg_type_no_tips.
   */
  public String customContentText(Context context, RecentContact recent) {
    if (recent == null || context == null) {
      return "";
    }
    MsgTypeEnum msgType = recent.getMsgType();
    switch (msgType) {
      case text:
        return recent.getContent();
      case image:
        return context.getString(R.string.msg_type_image);
      case video:
        return context.getString(R.string.msg_type_video);
      case notification:
        return context.getString(R.string.msg_type_notification);
      case audio:
        return context.getString(R.string.msg_type_audio);
      case file:
        return context.getString(R.string.msg_type_file);
      case location:
        return context.getString(R.string.msg_type_location);
      case nrtc_netcall:
        // This cast assumes every nrtc_netcall contact carries a NetCallAttachment.
        NetCallAttachment attachment = (NetCallAttachment) recent.getAttachment();
        // type 1 is an audio call
        if (attachment.getType() == 1) {
          return context.getString(R.string.msg_type_rtc_audio);
        } else {
          return context.getString(R.string.msg_type_rtc_video);
        }

      case custom:
        // Stored content wins over the attachment. Each "<br/>" becomes a single space so the
        // preview stays on one line.
        if (!TextUtils.isEmpty(recent.getContent())) {
          return recent.getContent().replace("<br/>", " ");
        } else {
          String content = recent.getContent();
          if (recent.getAttachment() instanceof AttachmentContent) {
            AttachmentContent attachEvent = (AttachmentContent) recent.getAttachment();
            content = attachEvent.getContent();
          }

          return content.replace("<br/>", " ");
        }

      case tip:
        if (recent.getContent() != null) {
          // A tip containing either marker phrase is not shown as is. It is replaced by a label
          // chosen by the current user's isMan().
          if (recent.getContent().contains("不会获得奖励")
              || recent.getContent().contains("「礼物消息」")) {
            // 获取当前用户
            UserRepository userRepository = Router.getService(UserRepository.class);
            if (userRepository.getCurrentUser().isMan()) {
              return "「礼物消息」";
            } else {
              return "「回复消息得奖励🧧」";
            }
          } else {
            return recent.getContent().replace("<br/>", " ");
          }
        }
        // Reached only when the tip content is null.
        return context.getString(R.string.msg_type_tip);
      default:
        return context.getString(R.string.msg_type_no_tips);
    }
  }

  public String customContentColor(Context context, RecentContact recent) {
    if (recent == null || context == null) {
      return "#999999";
    }
    // Any unread count above zero turns the preview red. A count of zero or less, or null input,
    // keeps it grey.
    int unReadNum = recent.getUnreadCount();
    if (unReadNum > 0) {
      return "#FF4F4F";
    } else {
      return "#999999";
    }
  }
}
