/*
 * Shows a list of reason strings where the user can pick exactly one, once. Every view holder
 * shares the adapter's single SelectionState object, so all rows see the same selectedPosition. A
 * click goes from the holder's onItemClick to the listener the adapter installs in
 * onCreateViewHolder. That listener forwards to the outer listener, stores the position and
 * rebinds every row, after which bind leaves all rows unclickable.
 */
package com.zebra.p2p.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.p2p.databinding.ItemSettlementBadRateReasonBinding;

import java.util.List;

public class BadRateReasonAdapter extends RecyclerView.Adapter<BadRateReasonAdapter.ReasonVh> {
    /**
     * Kept by reference, not copied; getItemCount treats null as an empty list.
     */
    public final List<String> reasons;
    public LayoutInflater inflater;
    public OnReasonSelectedListener listener;
    public SelectionState selection = new SelectionState();

    // 选择状态
    public class SelectionState {
        /**
         * -1 means nothing is chosen yet; any value of 0 or more locks the list.
         */
        public int selectedPosition = -1;
    }

    public BadRateReasonAdapter(List<String> reasons) {
        this.reasons = reasons;
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonVh holder, int position) {
        holder.bind(reasons.get(position), position);
    }

    @NonNull
    @Override
    public ReasonVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        final ReasonVh holder = new ReasonVh(ItemSettlementBadRateReasonBinding.inflate(inflater, parent, false),selection);
        holder.setListener(new OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(String reason, int position) {
                // A second guard after the holder's own check, so once a position is stored, later
                // clicks are ignored here too.
                if (selection.selectedPosition > -1) {
                    return;
                }
                if (listener != null) {
                    listener.onReasonSelected(reason, position);
                }
                selection.selectedPosition = position;
                // Every row must be rebound, since clickability changes on all of them, not just
                // the tapped one.
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason, int position);
    }

    public static class ReasonVh extends RecyclerView.ViewHolder {
        public final ItemSettlementBadRateReasonBinding binding;
        public OnReasonSelectedListener listener;
        public String reason;
        public SelectionState selection;

        public void bind(String reason, int position) {
            this.reason = reason;
            binding.getRoot().setText(reason);
            binding.getRoot().setSelected(selection.selectedPosition == position);
            // Example: after row 2 is picked, selectedPosition is 2, so row 2 shows as selected
            // and every row, row 2 included, stops taking clicks.
            binding.getRoot().setClickable(!(selection.selectedPosition >= 0));
        }

        public ReasonVh(@NonNull ItemSettlementBadRateReasonBinding binding, SelectionState selection) {
            super(binding.getRoot());
            this.selection = selection;
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> onItemClick(selection, v));
        }

        private void onItemClick(SelectionState selection, View v) {
            if (selection.selectedPosition > -1) {
                return;
            }
            this.binding.getRoot().setSelected(true);
            if (listener != null) {
                listener.onReasonSelected(reason, getAdapterPosition());
            }
        }

        public void setListener(OnReasonSelectedListener listener) {
            this.listener = listener;
        }
    }
}
