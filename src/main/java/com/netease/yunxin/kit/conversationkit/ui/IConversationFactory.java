/*
 * Declares the hooks a conversation list needs: turn a ConversationInfo into a ConversationBean,
 * choose a view type for that bean, and create the view holder for that type.
 */
package com.netease.yunxin.kit.conversationkit.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

public interface IConversationFactory {

  BaseViewHolder<ConversationBean> createViewHolder(@NonNull ViewGroup parent, int viewType);

  int getItemViewType(ConversationBean conversationBean);

  ConversationBean CreateBean(ConversationInfo data);

}
