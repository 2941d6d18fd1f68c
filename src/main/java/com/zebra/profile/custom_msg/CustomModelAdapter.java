/*
 * Binds each CustomMessage in a caller-supplied list to a card with a numbered label, optional
 * image, text and voice clip, and an approval marker. The list is held by reference, so changes
 * made by whoever owns it show after a notify. The edit icon opens CustomModelEditActivity with
 * the row's message; tapping the voice area hands the message and the row's audio-status icon to
 * an OnPlayClickListener, which drives playback.
 */
package com.zebra.profile.custom_msg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.common.model.CustomMessage;
import com.zebra.profile.databinding.ItemCustomModelBinding;

import androidx.annotation.NonNull;

import app.archive.FrescoImageLoader;
import app.log.Logger;

import java.util.List;

public class CustomModelAdapter extends RecyclerView.Adapter<CustomModelAdapter.EditMsgVh> {
    /**
     * The owner's list itself; the adapter never adds or removes items.
     */
    public final List<CustomMessage> items;
    public OnPlayClickListener listener;
    /**
     * Created on the first onCreateViewHolder from the parent's context and reused after that.
     */
    public LayoutInflater inflater;

    public CustomModelAdapter(List<CustomMessage> items, OnPlayClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull EditMsgVh holder, int position) {
        // The position is passed on only to number the label.
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public EditMsgVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemCustomModelBinding binding = ItemCustomModelBinding.inflate(inflater, parent, false);
        return new EditMsgVh(binding, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class EditMsgVh extends RecyclerView.ViewHolder {
        public ItemCustomModelBinding binding;
        public OnPlayClickListener listener;

        public EditMsgVh(@NonNull ItemCustomModelBinding binding, OnPlayClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public void bind(CustomMessage message, int position) {
            if (binding == null) {
                return;
            }
            try {
                // Labels are 1-based: position 0 shows the suffix 1.
                binding.tvLabel.setText("模版" + (position + 1));
                FrescoImageLoader.forView(binding.ivImage).load(message.image);
                // The image is still handed to the loader when empty; only its visibility hides
                // it.
                binding.ivImage.setVisibility(TextUtils.isEmpty(message.image) ? View.GONE : View.VISIBLE);
                binding.tvContent.setText(message.customMsgContent);
                binding.tvContent.setVisibility(TextUtils.isEmpty(message.customMsgContent) ? View.GONE : View.VISIBLE);
                binding.groupAudio.setVisibility(TextUtils.isEmpty(message.voice) ? View.GONE : View.VISIBLE);
                // A length of 12 shows as 12 followed by two apostrophes; 0 or less shows nothing.
                binding.tvAudioStatus.setText(message.voiceLength > 0 ? message.voiceLength + "''" : "");
                // The pending marker and the edit icon never show together: editing is offered
                // only for approved messages.
                binding.tvProcess.setVisibility(message.isApproved() ? View.GONE : View.VISIBLE);
                binding.ivEdit.setVisibility(message.isApproved() ? View.VISIBLE : View.GONE);
                // Listeners are set again on each bind, so a recycled holder always acts on the
                // message it now shows.
                binding.ivEdit.setOnClickListener(v -> openEditActivity(message, v));
                binding.bgAudio.setOnClickListener(v -> playVoice(message, v));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }


        private void openEditActivity(CustomMessage message, View view) {
            Intent intent = new Intent(itemView.getContext(), CustomModelEditActivity.class);
            // The editor receives the message under the "message" key.
            intent.putExtra("message", message);
            itemView.getContext().startActivity(intent);
        }

        private void playVoice(CustomMessage message, View view) {
            try {
                // The row's status icon goes along so the listener can switch it between play and
                // stop; failures, including a null listener, are only logged.
                listener.onPlayClick(message, binding.ivAudioStatus);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    public interface OnPlayClickListener {
        /**
         * Called with the tapped message and the ImageView that shows its play or stop state.
         */
        void onPlayClick(CustomMessage message, ImageView iv_audioStatus);
    }
}
