/*
 * Lists quick greeting messages and lets one be picked at a time. Each row shows the text and,
 * when present, an image and a voice clip with its length. Selection lives in a SparseBooleanArray
 * keyed by position, shared by the adapter and every holder. refresh selects the first row, a tap
 * moves the selection, and getSelectedMessage reads it back.
 */
package com.valvatec.social.heart;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.common.model.CustomMessage;
import com.zebra.social.main.databinding.ItemHeartQuickMsgBinding;

import app.archive.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuickMsgAdapter extends RecyclerView.Adapter<QuickMsgAdapter.QuickMessageVH> {
    public final List<CustomMessage> messages = new ArrayList<>();
    public final SparseBooleanArray selectedStates = new SparseBooleanArray();
    public LayoutInflater inflater;

    public CustomMessage getSelectedMessage() {
        // Finds the first true entry. After refresh with an empty list, position 0 is marked but
        // out of range, so this returns null.
        int index = selectedStates.indexOfValue(true);
        if (index == -1)
            return null;
        int position = selectedStates.keyAt(index);
        if (position < 0 || position >= messages.size())
            return null;
        return messages.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickMessageVH holder, int position) {
        holder.bind(messages.get(position), position);
    }

    @NonNull
    @Override
    public QuickMessageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        ItemHeartQuickMsgBinding binding = ItemHeartQuickMsgBinding.inflate(inflater, parent, false);
        // The holder's constructor registers the click listener on this subclass instance, so taps
        // reach this override; position is the holder's own field, set by bind.
        return new QuickMessageVH(binding, selectedStates) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Clears the previous selection and rebinds that row so it shows unselected, then
                // marks this row and sets its selected state directly. Tapping the row that is
                // already selected clears and re-marks the same key, so it stays selected.
                int last = selectedStates.indexOfValue(true);
                if (last != -1) {
                    last = selectedStates.keyAt(last);
                    selectedStates.put(last, false);
                    notifyItemChanged(last);
                }
                selectedStates.put(position, true);
                binding.getRoot().setSelected(true);
            }
        };
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void refresh(List<CustomMessage> messages) {
        this.messages.clear();
        if (messages != null)
            this.messages.addAll(messages);
        selectedStates.clear();
        // Position 0 is selected by default, before the user taps anything.
        selectedStates.put(0, true);
        notifyDataSetChanged();
    }

    public static class QuickMessageVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemHeartQuickMsgBinding binding;
        public final SparseBooleanArray selectedStates;
        public int position;

        public QuickMessageVH(@NonNull ItemHeartQuickMsgBinding binding, SparseBooleanArray selectedStates) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
            this.selectedStates = selectedStates;
            this.binding = binding;
        }

        public void bind(CustomMessage message, int position) {
            this.position = position;
            binding.getRoot().setSelected(selectedStates.get(position));
            // Image and audio rows, with their divider lines, are hidden when the message has no
            // image or voice value, so a recycled holder does not keep another message's media.
            if (TextUtils.isEmpty(message.image)) {
                binding.ivImage.setVisibility(View.GONE);
                binding.lineImage.setVisibility(View.GONE);
            } else {
                binding.ivImage.setVisibility(View.VISIBLE);
                binding.lineImage.setVisibility(View.VISIBLE);
                FrescoImageLoader.forView(binding.ivImage).load(message.image);
            }
            if (TextUtils.isEmpty(message.voice)) {
                binding.llAudio.setVisibility(View.GONE);
                binding.lineAudio.setVisibility(View.GONE);
            } else {
                binding.llAudio.setVisibility(View.VISIBLE);
                binding.lineAudio.setVisibility(View.VISIBLE);
                // A voiceLength of 12 shows as 12''; zero or less leaves the duration blank.
                binding.tvAudioTime.setText(message.voiceLength > 0 ? message.voiceLength + "''" : "");
            }
            binding.tvContent.setText(message.customMsgContent);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
