/*
 * Binds a fixed visitors row in the conversation list. The row shows a title, a message chosen by
 * the current user's isMan flag, a background from the conversation UI config, a click that routes
 * to "/visitor", and a looping strip of visitor avatars. Avatars arrive asynchronously through a
 * subscription. Once a non-empty list has been shown, hasAvatars lets the attach hook restart the
 * loop, while the detach hook stops it. The constructor, the view hooks, the bind and the
 * subscription callback each catch and print exceptions instead of letting them fail.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.databinding.VisitorViewHolderLayoutBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

import androidx.annotation.NonNull;

import app.archive.FrescoImageLoader;

import java.util.List;

import com.sankuai.waimai.router.Router;

import app.res.AppResources;

import app.chat.UserRepository;
import app.chat.SubscriptionFactory;
import app.chat.Callback2;

public class VisitorViewHolder extends BaseViewHolder<ConversationBean> {
  private VisitorViewHolderLayoutBinding viewBinding;

  /**
   * Kept between binds; stays null until a drawable comes from the config or the default selector.
   */
  private Drawable itemDrawable;

  /**
   * Read once in the constructor; stays false if the user lookup throws.
   */
  private boolean isMan;

  /**
   * Set true after the first non-empty avatar list; nothing shown here sets it back.
   */
  private boolean hasAvatars;

  public VisitorViewHolder(@NonNull VisitorViewHolderLayoutBinding binding) {
    super(binding.getRoot());
    this.viewBinding = binding;
    try {
      isMan = Router.getService(UserRepository.class).getCurrentUser().isMan();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onViewDetachedFromWindow() {
    try {
      viewBinding.scrollAvatar.stopLoop();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onViewAttachedToWindow() {
    try {
      // The loop is started only when avatar data has arrived, so attaching before the
      // subscription answers does nothing.
      if (hasAvatars) {
        viewBinding.scrollAvatar.startLoop();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBindData(ConversationBean data, int position) {
    try {
      loadUIConfig();
      viewBinding.conversationNameTv.setText("谁看过我");
      viewBinding.conversationMessageTv.setText(isMan ? "她们都对你很感兴趣哦" : "他们都对你很感兴趣哦");
      viewBinding.rootView.setBackground(itemDrawable);
      FrescoImageLoader.forView(viewBinding.avatarView).placeholder(AppResources.Drawable2.ic_conversation_visitor);
      viewBinding.rootView.setOnClickListener(v -> Router.startUri(ActivityUtils.getTopActivity(), "/visitor"));

      getAvatars();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadUIConfig() {
    // If a config exists but its itemBackground is null, itemDrawable keeps its earlier value,
    // which is null on the first bind, so setBackground clears the background; the default
    // selector is used only when there is no config.
    if (ConversationKitClient.getConversationUIConfig() != null) {
      Drawable drawable = ConversationKitClient.getConversationUIConfig().itemBackground;
      if (drawable != null) {
        itemDrawable = drawable;
      }
    } else {
      itemDrawable = viewBinding.getRoot().getContext().getDrawable(R.drawable.view_normal_selector);
    }
  }

  /**
   * Each bind opens a new subscription, and its callback updates the scroller whenever it is
   * called.
   */
  private void getAvatars() {
    Router.getService(SubscriptionFactory.class).subscribeTo(new Callback2<List<String>>() {
      @Override
      public void onCallback(List<String> visitorList) {
        try {
          // A null or empty list leaves the current avatars and loop as they were.
          if (visitorList != null && visitorList.size() > 0) {
            // The loop is stopped before new data is set and started again afterwards.
            viewBinding.scrollAvatar.stopLoop();
            viewBinding.scrollAvatar.setData(visitorList);
            viewBinding.scrollAvatar.startLoop();
            hasAvatars = true;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
}
