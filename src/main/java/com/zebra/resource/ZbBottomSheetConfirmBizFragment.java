/*
 * Supplies the content of a bottom-sheet confirmation: a cancel button and a vertical list with
 * one row per option string. Tapping cancel dismisses the enclosing dialog fragment through the
 * inherited `dismiss`. Tapping a row optionally dismisses the sheet, then reports the row index to
 * the registered listener. Options, the listener and the auto-dismiss flag live only in fields and
 * are read when rows are bound or clicked, so they should be set before the view is created.
 */
package com.zebra.resource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.resource.databinding.FragmentBottomSheetConfirmBinding;
import com.zebra.resource.databinding.ItemBottomSheetConfirmBinding;

import java.util.Arrays;
import java.util.List;

public class ZbBottomSheetConfirmBizFragment extends ZbBottomSheetBusinessFragment {
    public interface OnOptionItemClickListener {
        void onOptionItemClick(int position);
    }

    private boolean mAutoDismiss = true;
    private List<String> mOptions;
    private OnOptionItemClickListener mOnOptionItemClickListener;

    private FragmentBottomSheetConfirmBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentBottomSheetConfirmBinding.inflate(inflater, container, false /* attachToParent */);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter reads `mOptions` directly when it counts and binds rows, so replacing the
        // list after this point does not notify it.
        mBinding.optionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OptionAdapter adapter = new OptionAdapter();
        mBinding.optionRecyclerView.setAdapter(adapter);
    }

    /**
     * Options and listener are not written to `outState`, so the sheet dismisses itself here
     * instead of being restored without them. Failures are printed and ignored.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    public void setOptions(List<String> options) {
        mOptions = options;
    }

    /**
     * A null array is ignored and the previous list is kept. Otherwise the list is a fixed-size
     * view over the given array.
     */
    public void setOptions(String ...options) {
        if(options == null) return;
        mOptions = Arrays.asList(options);
    }

    public void setOnOptionItemClickListener(OnOptionItemClickListener listener) {
        mOnOptionItemClickListener = listener;
    }

    public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LayoutInflater inflater;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater is taken from the first parent it sees and then reused for every later
            // row.
            if(inflater == null) inflater = LayoutInflater.from(parent.getContext());
            return new OptionVH(ItemBottomSheetConfirmBinding.inflate(inflater, parent, false /* attachToParent */));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((OptionVH) holder).bind(mOptions.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null option list yields zero rows, so the list shows empty rather than failing.
            return mOptions == null ? 0 : mOptions.size();
        }

        public class OptionVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final ItemBottomSheetConfirmBinding binding;
            public int position;

            public OptionVH(@NonNull ItemBottomSheetConfirmBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.getRoot().setOnClickListener(this);
            }

            public void bind(String option, int position) {
                // Stores the adapter position at bind time; clicks report this stored index, for
                // example 2 for the third option.
                this.position = position;
                binding.itemTextView.setText(option);
            }

            @Override
            public void onClick(View v) {
                // Dismissal runs before the listener, so the listener is still called after the
                // sheet has started closing when auto-dismiss is on.
                if(mAutoDismiss) {
                    dismiss();
                }

                if(mOnOptionItemClickListener != null) {
                    mOnOptionItemClickListener.onOptionItemClick(position);
                }
            }
        }
    }
}
