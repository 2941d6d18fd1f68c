// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the chat message list (a RecyclerView). Rows are ChatBaseMessageViewHolder
// (text by default, tips centred); a view type can be given its own holder class with registerViewHolder
// (class with a (ChatBaseMessageViewHolderBinding, int) constructor) or a factory that builds the holder on its own binding.
// A row is bound with bindData(message, previous message).
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.ChatMessageType;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatTipsMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The stub keeps holder registrations in static tables, so every list in the process shares them
 * until a type is registered again. For a view type, a factory comes before a registered class,
 * and an unregistered type gets the text row, or the tip row for TIP_MESSAGE_VIEW_TYPE.
 */
public class ChatMessageListView extends RecyclerView {
    private static final SparseArray<Class<? extends ChatBaseMessageViewHolder>> HOLDERS = new SparseArray<>();
    private static final SparseArray<ViewHolderFactory> FACTORIES = new SparseArray<>();

    /** Builds the row of one view type. */
    public interface ViewHolderFactory {
        ChatBaseMessageViewHolder create(@NonNull ViewGroup parent, int viewType);
    }

    public static void registerViewHolder(int viewType, Class<? extends ChatBaseMessageViewHolder> holder) {
        HOLDERS.put(viewType, holder);
    }

    public static void registerViewHolder(int viewType, ViewHolderFactory factory) {
        FACTORIES.put(viewType, factory);
    }

    private final MessageAdapter adapter = new MessageAdapter();
    private IMessageItemClickListener itemClickListener;

    public ChatMessageListView(@NonNull Context context) {
        this(context, null);
    }

    public ChatMessageListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public MessageAdapter getMessageAdapter() { return adapter; }
    public void setItemClickListener(IMessageItemClickListener l) { itemClickListener = l; }

    public void clearMessageList() {
        adapter.messages.clear();
        adapter.notifyDataSetChanged();
    }

    public void appendMessageList(List<ChatMessageBean> list) {
        adapter.appendMessages(list);
        scrollToEnd();
    }

    public void addMessagesForward(List<ChatMessageBean> list) {
        adapter.addMessagesForward(list);
    }

    public void scrollToEnd() {
        if (adapter.getItemCount() > 0) scrollToPosition(adapter.getItemCount() - 1);
    }

    public class MessageAdapter extends RecyclerView.Adapter<ChatBaseMessageViewHolder> {
        final List<ChatMessageBean> messages = new ArrayList<>();

        public List<ChatMessageBean> getMessageList() { return messages; }
        public ChatMessageBean getFirstMessage() { return messages.isEmpty() ? null : messages.get(0); }
        public ChatMessageBean getLastMessage() { return messages.isEmpty() ? null : messages.get(messages.size() - 1); }

        public int indexOf(ChatMessageBean bean) {
            for (int i = 0; i < messages.size(); i++) if (messages.get(i).isSameMessage(bean)) return i;
            return -1;
        }

        public void appendMessages(List<ChatMessageBean> list) {
            if (list == null) return;
            for (ChatMessageBean b : list) {
                int i = indexOf(b);
                if (i >= 0) {
                    messages.set(i, b);
                    notifyItemChanged(i);
                } else {
                    messages.add(b);
                    notifyItemInserted(messages.size() - 1);
                }
            }
        }

        public void addMessagesForward(List<ChatMessageBean> list) {
            if (list == null || list.isEmpty()) return;
            List<ChatMessageBean> add = new ArrayList<>();
            for (ChatMessageBean b : list) if (indexOf(b) < 0) add.add(b);
            messages.addAll(0, add);
            notifyItemRangeInserted(0, add.size());
        }

        public void updateMessage(ChatMessageBean bean) {
            int i = indexOf(bean);
            if (i >= 0) notifyItemChanged(i);
        }

        public void removeMessage(ChatMessageBean bean) {
            int i = indexOf(bean);
            if (i >= 0) {
                messages.remove(i);
                notifyItemRemoved(i);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getViewType();
        }

        @NonNull
        @Override
        public ChatBaseMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolderFactory f = FACTORIES.get(viewType);
            if (f != null) return f.create(parent, viewType);
            ChatBaseMessageViewHolderBinding b = ChatBaseMessageViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Class<? extends ChatBaseMessageViewHolder> c = HOLDERS.get(viewType);
            if (c != null) {
                try {
                    return c.getConstructor(ChatBaseMessageViewHolderBinding.class, int.class).newInstance(b, viewType);
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create view holder " + c.getName(), e);
                }
            }
            if (viewType == ChatMessageType.TIP_MESSAGE_VIEW_TYPE) return new ChatTipsMessageViewHolder(b, viewType);
            return new ChatBaseMessageViewHolder(b, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ChatBaseMessageViewHolder holder, int position) {
            holder.setItemClickListener(itemClickListener);
            holder.position = position;
            holder.bindData(messages.get(position), position > 0 ? messages.get(position - 1) : null);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
