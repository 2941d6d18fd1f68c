/*
 * Binds exchange records from a list that the presenter owns and mutates. An item whose type is
 * -15 is a footer that only shows the end-of-list tip. The inflater is created lazily from the
 * first parent and reused for later rows.
 */
package com.zebra.account.transaction;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.FrescoImageLoader;
import app.log.Logger;

import com.zebra.account.databinding.ItemExchangeRecordBinding;
import com.zebra.account.transaction.model.ExchangeRecord;

import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordAdapter.ExchangeRecordVh> {

    public final List<ExchangeRecord> records;
    public LayoutInflater inflater;

    public ExchangeRecordAdapter(final List<ExchangeRecord> list) {
        records = list;
    }

    @Override public void onBindViewHolder(@NonNull final ExchangeRecordVh holder, final int position) {
        holder.bind(records.get(position));
    }

    @NonNull @Override public ExchangeRecordVh onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemExchangeRecordBinding binding = ItemExchangeRecordBinding.inflate(inflater, parent,
                false);
        return new ExchangeRecordVh(binding);
    }

    @Override public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public static class ExchangeRecordVh extends RecyclerView.ViewHolder {

        public final ItemExchangeRecordBinding binding;
        /**
         * Colours captured from the layout when the holder is created, so a recycled row can
         * return to them when a record has no statusColor.
         */
        private final ColorStateList defaultStatusColors;

        public ExchangeRecordVh(@NonNull final ItemExchangeRecordBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.defaultStatusColors = itemBinding.transStatus.getTextColors();
        }

        public void bind(final ExchangeRecord model) {
            try {
                // Holders are recycled, so the tip is hidden before every bind and only the footer
                // turns it on again.
                binding.tipView.setVisibility(View.GONE);
                // -15 marks the footer item that only shows the end-of-list tip
                if (model.type == -15) {
                    binding.tipView.setVisibility(View.VISIBLE);
                    return;
                }

                binding.transactionTitle.setText(model.title);
                binding.transDateLabel.setText(model.exchangeTimeMsg);
                binding.transDate.setText(model.exchangeTime);
                binding.doneDateLabel.setText(model.doneTimeMsg);
                // The done-time label and value are hidden together whenever doneTime is empty.
                binding.doneDateLabel.setVisibility(TextUtils.isEmpty(model.doneTime)
                        ? View.GONE
                        : View.VISIBLE);
                binding.doneDate.setText(model.doneTime);
                binding.doneDate.setVisibility(TextUtils.isEmpty(model.doneTime)
                        ? View.GONE
                        : View.VISIBLE);
                binding.transValue.setText(model.value);
                binding.transUnitTv.setText(model.unit);
                FrescoImageLoader.forView(binding.transIcon).load(model.icon);

                binding.transStatus.setText(model.status);
                // Resets to the default colours first, so a colour from an earlier record on this
                // holder does not carry over.
                binding.transStatus.setTextColor(defaultStatusColors);
                if (!TextUtils.isEmpty(model.statusColor)) {
                    // Color.parseColor throws on a malformed colour string; the catch below logs
                    // it, and because this is the last step the row's other fields are already
                    // set.
                    binding.transStatus.setTextColor(Color.parseColor(model.statusColor));
                }

            } catch (Exception e) {
                // Any exception is logged and the row stays partly bound instead of crashing the
                // list.
                Logger.logException(e);
            }
        }
    }
}
