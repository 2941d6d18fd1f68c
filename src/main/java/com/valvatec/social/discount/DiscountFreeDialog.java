/*
 * Shows a fixed offer dialog whose three buttons each dismiss it first and then notify an optional
 * listener: the not-now and close buttons call onClose, and the confirm button calls onAction.
 */
package com.valvatec.social.discount;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.log.Logger;
import social.R;
import com.ixdeza.widget.ResourceIds;

public class DiscountFreeDialog extends DialogFragment {

    /**
     * onClose has an empty default, so a listener only has to implement onAction.
     */
    public interface FreeDialogListener {
        default void onClose() {
        }

        void onAction();
    }

    /**
     * May stay null, and every click checks it before calling.
     */
    private FreeDialogListener mListener;

    @Override
    public int getTheme() {
        return ResourceIds.StyleRes.Theme_Dialog_FullWidth;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_discount_free, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure finding or wiring a view is logged instead of thrown, so the dialog still
        // shows, possibly with unwired buttons.
        try {
            view.findViewById(R.id.tv_not_now).setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClose();
                }
            });

            view.findViewById(R.id.dialogCloseBtn).setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClose();
                }
            });

            // Dismissal comes before the callback and allows state loss, so it does not throw when
            // the host's state has already been saved.
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onAction();
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The host must call this; the listener is a plain field, so a dialog recreated by the system
     * comes back with none.
     */
    public void setListener(FreeDialogListener listener) {
        this.mListener = listener;
    }
}
