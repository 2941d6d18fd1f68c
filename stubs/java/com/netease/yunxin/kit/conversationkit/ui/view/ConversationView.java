// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): the conversation list (a RecyclerView). Rows come
// from the view-holder factory if one is set, else the P2P row (name, last message, time, unread count).
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener;
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory;
import com.netease.yunxin.kit.conversationkit.ui.databinding.P2pViewHolderLayoutBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.ILoadListener;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationView extends RecyclerView {
    private final List<ConversationBean> data = new ArrayList<>();
    private IConversationFactory factory;
    private ViewHolderClickListener itemClickListener;
    private ILoadListener loadMoreListener;
    private Comparator<ConversationInfo> comparator;
    private boolean showTag;

    public ConversationView(Context context) {
        this(context, null);
    }

    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    public List<ConversationBean> getData() { return data; }

    public void setData(List<ConversationBean> list) {
        data.clear();
        if (list != null) data.addAll(list);
        if (comparator != null) data.sort((a, b) -> comparator.compare(a.infoData, b.infoData));
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void updateUserInfo(List<UserInfo> users) {
        if (users == null) return;
        for (ConversationBean bean : data) {
            for (UserInfo u : users) {
                if (bean.infoData != null && TextUtils.equals(u.getAccount(), bean.infoData.getContactId())) bean.infoData.setUserInfo(u);
            }
        }
        notifyDataSetChanged();
    }

    public void setComparator(Comparator<ConversationInfo> comparator) { this.comparator = comparator; }
    public void setViewHolderFactory(IConversationFactory factory) { this.factory = factory; }
    public void setItemClickListener(ViewHolderClickListener l) { this.itemClickListener = l; }
    public void setLoadMoreListener(ILoadListener l) { this.loadMoreListener = l; }
    public void setShowTag(boolean show) { this.showTag = show; }

    private class Adapter extends RecyclerView.Adapter<BaseViewHolder<ConversationBean>> {
        @Override
        public int getItemViewType(int position) {
            return factory != null ? factory.getItemViewType(data.get(position)) : 0;
        }

        @NonNull
        @Override
        public BaseViewHolder<ConversationBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (factory != null) {
                BaseViewHolder<ConversationBean> h = factory.createViewHolder(parent, viewType);
                if (h != null) return h;
            }
            return new P2PViewHolder(P2pViewHolderLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder<ConversationBean> holder, int position) {
            holder.setItemOnClickListener(itemClickListener);
            holder.onBindData(data.get(position), position);
            if (loadMoreListener != null && position == data.size() - 1 && loadMoreListener.hasMore()) {
                loadMoreListener.loadMore(data.get(position));
            }
        }

        @Override
        public int getItemCount() { return data.size(); }
    }

    private class P2PViewHolder extends BaseViewHolder<ConversationBean> {
        private final P2pViewHolderLayoutBinding b;

        P2PViewHolder(P2pViewHolderLayoutBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void onBindData(ConversationBean bean, int position) {
            ConversationInfo info = bean.infoData;
            b.conversationNameTv.setText(info.getName());
            b.conversationMessageTv.setText(info.getContent());
            // Shows only the hour and minute of the last message, whatever its day; the kit's own
            // row formats the time relative to today.
            b.conversationTime.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(info.getTime())));
            int unread = info.getUnreadCount();
            b.conversationUnreadTv.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            b.conversationUnreadTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
            b.conversationMuteIv.setVisibility(info.getMute() ? View.VISIBLE : View.GONE);
            b.getRoot().setOnClickListener(v -> {
                if (itemListener != null) itemListener.onClick(v, bean, position);
            });
            b.getRoot().setOnLongClickListener(v -> itemListener != null && itemListener.onLongClick(v, bean, position));
            b.avatarView.setOnClickListener(v -> {
                if (itemListener == null || !itemListener.onAvatarClick(v, bean, position)) b.getRoot().performClick();
            });
        }
    }
}
