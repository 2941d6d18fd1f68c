/*
 * Presents users in a RecyclerView, each with an avatar, a nickname shortened to five characters
 * and a check marker, and keeps track of which users are checked. checkedStates is keyed by
 * adapter position and shared between the adapter and all its holders. refresh checks every loaded
 * row, a tap toggles one row and its marker, and getCheckedUserIds maps the checked rows back to
 * user ids. The optional listener is told of each change.
 */
package com.valvatec.social.heart;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.social.main.databinding.ItemHeartUser2Binding;

import app.archive.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.social.heart.UserInfo2;

import app.res.AppResources;

public class HeartUserAdapter2 extends RecyclerView.Adapter<HeartUserAdapter2.HeartUserVH> {

    public final int initialPosition = 0;
    public final List<UserInfo2> users = new ArrayList<>();
    /**
     * Entries are per list position; refresh sets keys 0 to size-1 to true but leaves any higher
     * keys from a previous, longer list.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();
    public LayoutInflater inflater;
    public CheckStateListener listener;

    public HeartUserAdapter2() {
    }

    /**
     * Keys come out ascending, so the result follows list order; e.g. {0:false, 1:true, 3:true}
     * yields the uids of users 1 and 3. If a lookup throws, the catch returns whatever was
     * collected before it.
     */
    public List<Long> getCheckedUserIds() {
        List<Long> userIds = null;
        try {
            userIds = new ArrayList<>();
            for (int i = 0, size = checkedStates.size(); i < size; i++) {
                if (checkedStates.valueAt(i))
                    userIds.add(users.get(checkedStates.keyAt(i)).uid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userIds;
    }

    @Override
    public void onBindViewHolder(@NonNull HeartUserVH holder, int position) {
        holder.bind(users.get(position), position);
    }

    @NonNull
    @Override
    public HeartUserVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context, then reused.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        ItemHeartUser2Binding binding = ItemHeartUser2Binding.inflate(inflater, parent, false);
        return new HeartUserVH(binding, checkedStates) {
            @Override
            public void onClick(View v) {
                // super.onClick flips the shared state before the listener runs, so the listener
                // reads the updated map.
                super.onClick(v);
                if (listener != null)
                    listener.onCheckStateChange();
            }
        };
    }

    public void setListener(CheckStateListener l) {
        listener = l;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Null clears the list; the listener runs before notifyDataSetChanged.
     */
    public void refresh(List<UserInfo2> users) {
        this.users.clear();
        if (users != null)
            this.users.addAll(users);
        int size = this.users.size();
        for (int i = 0; i < size; i++) {
            checkedStates.put(i, true);
        }
        if (listener != null)
            listener.onCheckStateChange();
        notifyDataSetChanged();
    }

    public static class HeartUserVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemHeartUser2Binding binding;
        public final SparseBooleanArray checkedStates;
        public int position;

        public HeartUserVH(ItemHeartUser2Binding binding, SparseBooleanArray checkedStates) {
            super(binding.getRoot());
            this.checkedStates = checkedStates;
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(UserInfo2 user, int position) {
            this.position = position;
            // Names over five characters show the first five and "...", so "Jonathan" appears as
            // "Jonat...".
            if (user.nick != null && user.nick.length() > 5) {
                binding.heartNickName.setText(user.nick.substring(0, 5) + "...");
            } else {
                binding.heartNickName.setText(user.nick);
            }
            // A key that was never written reads false, which hides the marker.
            binding.heartRb.setVisibility(checkedStates.get(position) ? View.VISIBLE : View.GONE);
            FrescoImageLoader.forView(binding.heartUserIv)
                    .placeholder(AppResources.Drawable2.default_user_cover_gray)
                    .load(user.portrait);
        }

        @Override
        public void onClick(View v) {
            // Toggles the marker in place without a rebind, using the position saved by the last
            // bind.
            boolean checked = checkedStates.get(position);
            binding.heartRb.setVisibility(checked ? View.GONE : View.VISIBLE);
            checkedStates.put(position, !checked);
        }
    }

    public interface CheckStateListener {
        void onCheckStateChange();
    }
}
