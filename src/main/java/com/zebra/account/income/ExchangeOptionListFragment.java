/*
 * Shows one list of exchange options, cash or gold depending on a type that must be set before the
 * view is created, and keeps at most one option selected. Items come from the activity-scoped
 * ExchangeVM, either cnyItems or goldItems. The adapter pre-selects the first selectable item and
 * reports each selection to the host's ExchangeItemListener. Selection lives in one
 * SparseBooleanArray keyed by adapter position and shared by the adapter and all its view holders.
 * Type 1 means cash; with any other value every item is selectable.
 */
package com.zebra.account.income;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.MoneyFormatter;
import app.callback.ExchangeItemListener;
import app.channel.ChannelHelper;
import app.res.AppResources;

import com.zebra.account.databinding.FragmentInnerExchangeListBinding;
import com.zebra.account.databinding.ItemExchangeOptionsBinding;
import com.zebra.account.income.model.ExchangeItem;

import java.util.List;

public class ExchangeOptionListFragment extends Fragment {
    private FragmentInnerExchangeListBinding mBinding;
    /**
     * Stays null when the host context does not implement ExchangeItemListener; the adapter checks
     * for null before each call.
     */
    private ExchangeItemListener mIncomeCommunication;
    /**
     * Defaults to 0, which means gold, and is read once in onViewCreated.
     */
    private int mExchangeType;
    private ExchangeOptionAdapter mAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ExchangeItemListener){
            mIncomeCommunication = (ExchangeItemListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentInnerExchangeListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment sees the same lists the activity and any
        // sibling fragments load.
        ExchangeVM exchangeVM = new ViewModelProvider(getActivity()).get(ExchangeVM.class);
        mAdapter = new ExchangeOptionAdapter(mIncomeCommunication);
        // Must be set before setItems and before holders are created, because both read the type.
        mAdapter.setExchangeType(mExchangeType);

        // The root view is the RecyclerView itself. With no item animator, notifyItemChanged
        // redraws rows without a change animation.
        mBinding.getRoot().setItemAnimator(null);
        mBinding.getRoot().setLayoutManager(new LinearLayoutManager(this.getContext()));
        mBinding.getRoot().setAdapter(mAdapter);

        // Uses the cached list if there is one, otherwise waits for the first load. The view
        // is the owner, so the observer lives as long as the view, not the activity.
        LiveData<List<ExchangeItem>> itemsLiveData = (mExchangeType == 1 ? exchangeVM.cnyItems : exchangeVM.goldItems);
        // When a value is already cached, no observer is attached, so later reloads of that
        // LiveData do not reach this adapter.
        List<ExchangeItem> items = itemsLiveData.getValue();
        if(items != null) {
            mAdapter.setItems(items);
        } else {
            itemsLiveData.observe(getViewLifecycleOwner(), new Observer<List<ExchangeItem>>() {
                @Override
                public void onChanged(List<ExchangeItem> value) {
                    mAdapter.setItems(value);
                }
            });
        }
    }

    public void setExchangeType(int exchangeType) {
        mExchangeType = exchangeType;
    }

    public static class ExchangeOptionAdapter extends RecyclerView.Adapter<ExchangeOptionAdapter.ExchangeOptionVh> {
        public LayoutInflater inflater;
        public List<ExchangeItem> items;
        public final ExchangeItemListener listener;
        /**
         * Maps adapter position to checked state, and the same instance is handed to every holder.
         */
        public final SparseBooleanArray checkedPositions = new SparseBooleanArray();
        /**
         * Each holder copies this value when it is created, so changing it later does not affect
         * holders that already exist.
         */
        public int exchangeType;

        public ExchangeOptionAdapter(ExchangeItemListener listener) {
            this.listener = listener;
        }

        public final boolean isCnyType() {
            return exchangeType == 1;
        }

        @Override
        public void onBindViewHolder(@NonNull ExchangeOptionVh holder, int position) {
            holder.bind(items.get(position), position);
        }

        @NonNull
        @Override
        public ExchangeOptionVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Created from the first parent's context and reused for every later row.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            ItemExchangeOptionsBinding binding = ItemExchangeOptionsBinding.inflate(inflater, parent, false);
            // The holder registers itself as the row's click listener, so this override runs on
            // each tap, using the item and position from the last bind.
            return new ExchangeOptionVh(binding, checkedPositions, exchangeType) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    // Tapping the row that is already checked does nothing and does not report to
                    // the listener again.
                    if (checkedPositions.get(position)) {
                        return;
                    }

                    // Disabled cash options cannot be selected
                    if (!item.enable() && isCnyType()) {
                        return;
                    }

                    // indexOfValue gives an index into the sparse array, and keyAt turns it into a
                    // position. With entries {0:false, 2:true}, indexOfValue(true) is 1, keyAt(1)
                    // is 2, and row 2 is unchecked and rebound.
                    int oldChecked = checkedPositions.indexOfValue(true);
                    if (oldChecked != -1) {
                        oldChecked = checkedPositions.keyAt(oldChecked);
                        checkedPositions.put(oldChecked, false);
                        notifyItemChanged(oldChecked);
                    }
                    // The tapped row is updated directly on its binding rather than through
                    // notifyItemChanged.
                    checkedPositions.put(position, true);
                    binding.exchangeCb.setChecked(true);
                    binding.exchangeName.setChecked(true);
                    binding.exchangeValue.setChecked(true);
                    if (listener != null) {
                        listener.onExchangeItem(exchangeType, items.get(position));
                    }
                }
            };
        }

        /**
         * Replaces the list, drops any previous selection, checks the first selectable item and
         * reports it to the listener. For cash items with enable() false, true, true, position 1
         * is checked. When nothing is selectable, nothing is checked and the listener is not
         * called.
         */
        public void setItems(List<ExchangeItem> items) {
            this.items = items;
            checkedPositions.clear();
            // Pre-select the first selectable item
            if (this.items != null && this.items.size() > 0) {
                for (int i = 0; i < this.items.size(); i++) {
                    ExchangeItem item = this.items.get(i);
                    if (!isCnyType() || item.enable()) {
                        checkedPositions.put(i, true);
                        if (listener != null) {
                            listener.onExchangeItem(exchangeType, item);
                        }
                        break;
                    }
                }
            }
            // Rebinds every row so the new checked state shows.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        public void setExchangeType(int exchangeType) {
            this.exchangeType = exchangeType;
        }

        public static class ExchangeOptionVh extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final SparseBooleanArray checkedPositions;
            public final ItemExchangeOptionsBinding binding;
            public ExchangeItem item;
            /**
             * Position saved at bind time, which the click handler uses as the key into
             * checkedPositions.
             */
            public int position;
            public final int exchangeType;

            public ExchangeOptionVh(@NonNull ItemExchangeOptionsBinding binding, SparseBooleanArray checkedPositions, int exchangeType) {
                super(binding.getRoot());
                this.exchangeType = exchangeType;
                this.binding = binding;
                this.checkedPositions = checkedPositions;
                itemView.setOnClickListener(this);
            }

            public void bind(ExchangeItem item, int position) {
                this.item = item;
                this.position = position;
                boolean isCnyType = isCnyType();
                final int idName = isCnyType ? AppResources.Strings.x_cny_fmt : AppResources.Strings.x_gold_fmt;
                // Gold items are always selectable; cash items follow item.enable().
                boolean enable = item.enable() || !isCnyType;
                // The name shows rmb for cash or coin for gold through the matching format string,
                // and the value shows consumeDiamond.
                binding.exchangeName.setText(itemView.getResources().getString(idName, MoneyFormatter.formatInt(isCnyType ? item.rmb : item.coin)));
                binding.exchangeValue.setText(MoneyFormatter.formatInt(item.consumeDiamond));
                boolean checked = checkedPositions.get(position);
                // A checked row that cannot be selected still shows an unchecked box.
                binding.exchangeCb.setChecked(checked && enable);
                // In the enabled style the text views show whether the row is selectable;
                // otherwise their checked state mirrors the selection.
                if (ChannelHelper.INSTANCE.useEnabledStyle()) {
                    binding.exchangeName.setEnabled(enable);
                    binding.exchangeValue.setEnabled(enable);
                } else {
                    binding.exchangeName.setChecked(checked && enable);
                    binding.exchangeValue.setChecked(checked && enable);
                }
            }

            public boolean isCnyType() {
                return exchangeType == 1;
            }

            /**
             * Does nothing by itself; the adapter's subclass supplies the click behaviour.
             */
            @Override
            public void onClick(View v) {
            }

        }
    }
}
