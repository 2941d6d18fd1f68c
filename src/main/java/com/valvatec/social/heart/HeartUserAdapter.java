/*
 * Shows users in a RecyclerView, each with an avatar, a nickname cut to five characters and a
 * check marker, and tracks which users are checked. The adapter and every view holder share one
 * SparseBooleanArray keyed by adapter position. refresh marks every loaded row checked, a tap
 * flips one row and its marker, and getCheckedUserIds turns the true entries back into user ids.
 * The optional listener is told about each change.
 */
package com.valvatec.social.heart;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.social.main.databinding.ItemHeartUserBinding;

import app.archive.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.social.heart.UserInfo2;

import app.res.AppResources;

import app.util.DisplayUtil;

public class HeartUserAdapter extends RecyclerView.Adapter<HeartUserAdapter.HeartUserVH> {

    public final int initialPosition = 0;
    public final List<UserInfo2> users = new ArrayList<>();
    /**
     * Keyed by position in users, not by user id; refresh only writes keys 0 to size-1, so keys
     * left over from an earlier, longer list stay in the map.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();
    public LayoutInflater inflater;
    public CheckStateListener listener;

    public HeartUserAdapter() {
        DisplayUtil.getScreenMinSide();
    }

    /**
     * Walks the map in ascending key order, so ids come back in list order: {0:true, 1:false,
     * 2:true} returns the uids of users 0 and 2. The list is created before the loop, so an
     * exception thrown part way returns the ids gathered so far.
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
        // The inflater is taken from the first parent's context and reused for every later holder.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        ItemHeartUserBinding binding = ItemHeartUserBinding.inflate(inflater, parent, false);
        return new HeartUserVH(binding, checkedStates) {
            @Override
            public void onClick(View v) {
                // The base handler updates the shared map first, so the listener already sees the
                // new state.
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
     * A null list empties the adapter; the listener fires before the views are rebound.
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
        public final ItemHeartUserBinding binding;
        public final SparseBooleanArray checkedStates;
        public int position;

        public HeartUserVH(ItemHeartUserBinding binding, SparseBooleanArray checkedStates) {
            super(binding.getRoot());
            this.checkedStates = checkedStates;
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(UserInfo2 user, int position) {
            this.position = position;
            // Nicknames longer than five characters keep the first five plus an ellipsis, e.g.
            // "Alexander" becomes "Alexa...".
            if (user.nick != null && user.nick.length() > 5) {
                binding.heartNickName.setText(user.nick.substring(0, 5) + "...");
            } else {
                binding.heartNickName.setText(user.nick);
            }
            // A position missing from the map reads false, so its marker is hidden.
            binding.heartRb.setVisibility(checkedStates.get(position) ? View.VISIBLE : View.GONE);
            FrescoImageLoader.forView(binding.heartUserIv)
                    .placeholder(AppResources.Drawable2.default_user_cover_gray)
                    .load(user.portrait);
        }

        @Override
        public void onClick(View v) {
            // Flips the marker directly instead of rebinding, then stores the opposite value under
            // the position saved by the last bind.
            boolean checked = checkedStates.get(position);
            binding.heartRb.setVisibility(checked ? View.GONE : View.VISIBLE);
            checkedStates.put(position, !checked);
        }
    }

    public interface CheckStateListener {
        void onCheckStateChange();
    }
}
