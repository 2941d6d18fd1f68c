/*
 * Shows a bottom sheet that lists text options in a RecyclerView above a cancel button, and
 * reports the index of the option that was tapped. Callers set the options, a listener and the
 * auto-dismiss flag before the view is built. onViewCreated wires cancel to dismiss, attaches an
 * OptionAdapter and lifts the cancel button above a visible navigation bar. The adapter reads the
 * options and the listener from the outer fragment through static accessors each time it counts
 * items, binds a row or handles a tap.
 */
package com.zebra.common.resource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.zebra.common.databinding.FragmentBottomSheetConfirmBinding;
import com.zebra.common.databinding.ItemBottomSheetConfirmBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public class ZbBottomSheetConfirmBizFragment extends BottomSheetFragment {
    /**
     * When true, tapping an option dismisses the sheet before the listener is told; the cancel
     * button dismisses whatever this is set to.
     */
    private boolean mAutoDismiss = true;
    private FragmentBottomSheetConfirmBinding mBinding;
    private OnOptionItemClickListener mOnOptionItemClickListener;
    /**
     * Read by the adapter through getOptions, and a null list shows no rows. Nothing notifies the
     * adapter when this changes, so it should be set before the view is built.
     */
    private List<String> mOptions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentBottomSheetConfirmBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The sheet is dismissed instead of being restored after a state save.
        try {
            dismiss();
        } catch (Exception e) {
            // A failing dismiss only prints its stack trace and does not stop the state save.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.bottomSheetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.bottomSheetOptionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        OptionAdapter adapter = new OptionAdapter();
        mBinding.bottomSheetOptionRv.setAdapter(adapter);
        // When the system navigation bar is shown, the cancel button is lifted by the bar's height
        // so the bar does not cover it; the cast assumes the button's parent is a
        // ConstraintLayout.
        if (BarUtils.isNavBarVisible(ActivityUtils.getTopActivity())) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.bottomSheetCancel.getLayoutParams();
            lp.bottomMargin = BarUtils.getNavBarHeight();
            mBinding.bottomSheetCancel.setLayoutParams(lp);
        }
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.mAutoDismiss = autoDismiss;
    }

    public void setOnOptionItemClickListener(OnOptionItemClickListener onOptionItemClickListener) {
        this.mOnOptionItemClickListener = onOptionItemClickListener;
    }

    public void setOptions(List<String> list) {
        this.mOptions = list;
    }

    /**
     * A null array leaves any earlier list in place; otherwise the list is a fixed-size view
     * backed by the array, so later writes to the array show through.
     */
    public void setOptions(String... options) {
        if (options == null) {
            return;
        }
        this.mOptions = Arrays.asList(options);
    }

    public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LayoutInflater inflater;

        public class OptionVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final ItemBottomSheetConfirmBinding binding;
            /**
             * The index from the last bind, handed to the listener on a tap, so the callback gets
             * the position within mOptions.
             */
            public int position;

            public OptionVH(@NonNull ItemBottomSheetConfirmBinding itemBottomSheetConfirmBinding) {
                super(itemBottomSheetConfirmBinding.getRoot());
                this.binding = itemBottomSheetConfirmBinding;
                itemView.setOnClickListener(this);
            }

            public void bind(String text, int i) {
                this.position = i;
                this.binding.bottomSheetItem.setText(text);
            }

            @Override
            public void onClick(View view) {
                // The dismiss is requested before the listener runs; with auto dismiss off the
                // sheet stays open and the caller has to dismiss it.
                if (ZbBottomSheetConfirmBizFragment.isAutoDismiss(ZbBottomSheetConfirmBizFragment.this)) {
                    ZbBottomSheetConfirmBizFragment.this.dismiss();
                }
                if (ZbBottomSheetConfirmBizFragment.getOnOptionItemClickListener(ZbBottomSheetConfirmBizFragment.this) != null) {
                    ZbBottomSheetConfirmBizFragment.getOnOptionItemClickListener(ZbBottomSheetConfirmBizFragment.this).onItemClick(this.position);
                }
            }
        }

        @Override
        public int getItemCount() {
            return ZbBottomSheetConfirmBizFragment.getOptions(ZbBottomSheetConfirmBizFragment.this) == null ? 0 : ZbBottomSheetConfirmBizFragment.getOptions(ZbBottomSheetConfirmBizFragment.this).size();
        }

        /**
         * getOptions returns a raw List, hence the String cast; the holder cast holds because
         * onCreateViewHolder only builds OptionVH.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            ((OptionVH) holder).bind((String) ZbBottomSheetConfirmBizFragment.getOptions(ZbBottomSheetConfirmBizFragment.this).get(i), i);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The inflater is taken from the first parent's context and reused for every later
            // holder.
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(viewGroup.getContext());
            }
            return new OptionVH(ItemBottomSheetConfirmBinding.inflate(this.inflater, viewGroup, false));
        }
    }

    public interface OnOptionItemClickListener {
        void onItemClick(int i);
    }

    /**
     * Static accessors that let the inner adapter read the outer instance's private state.
     */
    public static boolean isAutoDismiss(ZbBottomSheetConfirmBizFragment zbBottomSheetConfirmBizFragment) {
        return zbBottomSheetConfirmBizFragment.mAutoDismiss;
    }

    public static OnOptionItemClickListener getOnOptionItemClickListener(ZbBottomSheetConfirmBizFragment zbBottomSheetConfirmBizFragment) {
        return zbBottomSheetConfirmBizFragment.mOnOptionItemClickListener;
    }

    public static List getOptions(ZbBottomSheetConfirmBizFragment zbBottomSheetConfirmBizFragment) {
        return zbBottomSheetConfirmBizFragment.mOptions;
    }
}
