/*
 * Shows a list of quick messages in a RecyclerView, one row per message. Each row gets an icon and
 * either a short text preview or an image, depending on the message type. refresh swaps in new
 * data and rebinds all rows. When a row is bound, the view holder attaches a click handler that
 * passes that row's message to the registered listener.
 */
package com.netease.yunxin.kit.chatkit.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.yunxin.kit.chatkit.ui.databinding.ItemImQuickMsgBinding;
import com.zebra.common.model.CustomMessage;

import androidx.annotation.NonNull;

import app.archive.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

import res.R;

public class QuickMsgAdapter extends RecyclerView.Adapter<QuickMsgAdapter.QuickMessageVH> {


    /**
     * The adapter's own copy of the list, so later changes to the caller's list appear only after
     * refresh is called again.
     */
    private final List<CustomMessage> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnQuickMsgClickListener mOnQuickMsgClickListener;

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears first, so a null list leaves the adapter empty. notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void refresh(List<CustomMessage> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound after this call, because bind captures the listener it is given at
     * that moment.
     */
    public void setOnQuickMsgClickListener(OnQuickMsgClickListener onQuickMsgClickListener) {
        this.mOnQuickMsgClickListener = onQuickMsgClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull QuickMessageVH holder, int position) {
        holder.bind(mList.get(position), position, mOnQuickMsgClickListener);
    }

    @NonNull
    @Override
    public QuickMessageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later holder.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        ItemImQuickMsgBinding binding = ItemImQuickMsgBinding.inflate(mInflater, parent, false);
        return new QuickMessageVH(binding);
    }

    public static class QuickMessageVH extends RecyclerView.ViewHolder {
        public int mPosition;
        public final ItemImQuickMsgBinding mBinding;

        public QuickMessageVH(@NonNull ItemImQuickMsgBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bind(CustomMessage message, int pos, OnQuickMsgClickListener listener) {
            this.mPosition = pos;
            // Type 1 is shown as text, 2 as audio and 3 as an image. Each branch sets the
            // visibility of both the text and the image view.
            int type = message.type;
            if (type == 1) {
                mBinding.ivIcon.setImageResource(R.drawable.ic_heart_chat_setting_text_tip_normal);
                // Anything longer than ten characters is cut: a 15-character content shows its
                // first 10 characters plus "...". Exactly 10 characters is shown as is.
                if (message.content.length() > 10) {
                    mBinding.tvContent.setText(message.content.substring(0, 10) + "...");
                } else {
                    mBinding.tvContent.setText(message.content);
                }
                mBinding.tvContent.setVisibility(View.VISIBLE);
                mBinding.ivImage.setVisibility(View.GONE);
            } else if (type == 2) {
                mBinding.ivIcon.setImageResource(R.drawable.ic_heart_chat_setting_audio_tip_normal);
                // Audio rows preview remark rather than content, using the same ten-character cut.
                if (message.remark.length() > 10) {
                    mBinding.tvContent.setText(message.remark.substring(0, 10) + "...");
                } else {
                    mBinding.tvContent.setText(message.remark);
                }
                mBinding.tvContent.setVisibility(View.VISIBLE);
                mBinding.ivImage.setVisibility(View.GONE);
            } else if (type == 3) {
                mBinding.ivIcon.setImageResource(R.drawable.ic_heart_chat_setting_img_tip_normal);
                mBinding.ivImage.setVisibility(View.VISIBLE);
                // The content string is handed to Fresco as the image source, center-cropped to
                // fill the view.
                FrescoImageLoader.forViewWithScale(mBinding.ivImage, ScalingUtils.ScaleType.CENTER_CROP).load(message.content);
                mBinding.tvContent.setVisibility(View.GONE);
            }
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the tap do nothing.
                    if (listener != null) {
                        listener.onQuickMsgClick(message);
                    }
                }
            });
        }
    }

    public interface OnQuickMsgClickListener {
        void onQuickMsgClick(CustomMessage quickMessage);
    }
}
