/*
 * Binds transactions from a list that the presenter owns and mutates. An item whose type is -15 is
 * a footer that only shows the end-of-list tip. Other rows get title, formatted date, value, unit
 * and icon. The inflater is cached from the first parent, and the income flag is passed on to each
 * holder.
 */
package com.zebra.account.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.util.DateUtil;

import com.zebra.account.databinding.ItemTransactionBinding;
import com.zebra.account.transaction.model.Transaction;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionVh> {

    public final List<Transaction> items;
    public final boolean isIncome;
    public LayoutInflater inflater;


    public TransactionAdapter(final List<Transaction> list, boolean isIncome) {
        items = list;
        this.isIncome = isIncome;
    }

    @Override public void onBindViewHolder(@NonNull final TransactionVh holder, final int position) {
        holder.bind(items.get(position));
    }

    @NonNull @Override public TransactionVh onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemTransactionBinding binding = ItemTransactionBinding.inflate(inflater, parent, false);
        return new TransactionVh(binding, isIncome);
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class TransactionVh extends RecyclerView.ViewHolder {

        public final ItemTransactionBinding binding;

        public TransactionVh(@NonNull final ItemTransactionBinding itemBinding, boolean isIncome) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bind(final Transaction model) {
            try {
                // Recycled holders may still show the tip, so it is hidden before each bind.
                binding.tvTip.setVisibility(View.GONE);
                // -15 marks the footer item that only shows the end-of-list tip
                if (model.type == -15) {
                    binding.tvTip.setVisibility(View.VISIBLE);
                    return;
                }

                binding.transactionTitle.setText(model.title);
                // `timestamp` is in seconds and DateUtil receives milliseconds, so 1,700,000,000
                // becomes 1,700,000,000,000.
                binding.transDate.setText(DateUtil.formatSmartDate(model.timestamp * 1000L, true));
                binding.transValue.setText(model.value);
                binding.transUnitTv.setText(model.unit);

                FrescoImageLoader.forView(binding.transIcon).load(model.icon);
            } catch (Exception e) {
                // Any failure while binding is logged instead of crashing the list; fields set
                // before it keep their values.
                Logger.logException(e);
            }
        }
    }
}
