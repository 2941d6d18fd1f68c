/*
 * Shows a full-width confirm dialog. The chainable setters only store the title, message, button
 * texts, visibility flags, text styles and an optional custom view, and onViewCreated applies them
 * to the inflated layout. Settings must therefore be made before the view is created, because
 * nothing reads the fields again until the view is rebuilt. Each of the close, confirm and cancel
 * buttons goes through onClick, which dismisses the dialog and then reports the matching event to
 * the optional listener.
 */
package com.zebra.resource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixdeza.widget.ResourceIds;
import com.zebra.resource.AppR.AppIds;

import app.util.DisplayUtil;

public class ZbConfirmDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Null keeps the button text the layout declares, because onViewCreated only overwrites these
     * when they are set.
     */
    private String mCancelButtonText;
    private String mConfirmButtonText;
    /**
     * The five visibility flags default to shown; false maps to View.GONE, so the hidden view
     * takes no space in the layout.
     */
    private boolean mTitleVisible = true;
    private boolean mMessageVisible = true;
    private boolean mCloseButtonVisible = true;
    private boolean mCancelButtonVisible = true;
    private boolean mConfirmButtonVisible = true;
    private String mTitle;
    private String mMessage;
    private OnConfirmDialogListener mOnConfirmDialogListener;
    private FrameLayout.LayoutParams mLayoutParams;
    private View mCustomView;
    /**
     * -1 means not set, and onViewCreated then leaves the layout's own text appearance or gravity
     * in place. None of these fields is written to a saved-state Bundle here, so they live only in
     * this instance.
     */
    private int mTitleAppearance = -1;
    private int mMsgAppearance = -1;
    private int mMessageGravity = -1;

    /**
     * Gives DialogFragment the theme it uses when it builds its Dialog, so every instance gets the
     * full-width dialog style.
     */
    @Override
    public int getTheme() {
        return ResourceIds.Style.Theme_Dialog_FullWidth;
    }

    /**
     * Returns false both before the Dialog exists and once it has been hidden, so callers need no
     * null check.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The dialog is dismissed first and the listener is
        // told afterwards; a null listener means the click only dismisses.
        // dismissAllowingStateLoss still closes the dialog if the click arrives after the host's
        // state was saved.
        int id = v.getId();
        if (id == AppIds.dialogCloseBtn) {
            dismissAllowingStateLoss();
            if (mOnConfirmDialogListener != null) {
                mOnConfirmDialogListener.onClose();
            }
        } else if (id == AppIds.dialogConfirm) {
            dismissAllowingStateLoss();
            if (mOnConfirmDialogListener != null) {
                mOnConfirmDialogListener.onConfirm();
            }
        } else if (id == AppIds.dialogCancel) {
            dismissAllowingStateLoss();
            if (mOnConfirmDialogListener != null) {
                mOnConfirmDialogListener.onCancel();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppR.Layout.dialog_for_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The width is the value from DisplayUtil.getScreenSize(true) less a 38 dp margin on each
        // side; if that value is 1080 and the margin rounds to 114 px, the width is 1080 - 228 =
        // 852 px. The attributes are written back with setAttributes.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = DisplayUtil.getScreenSize(true) - DisplayUtil.dpToPxRounded(38f) * 2;
            window.setDimAmount(0.65f);
            window.setAttributes(attributes);
        }
        View closeBtn = view.findViewById(AppIds.dialogCloseBtn);
        TextView confirm = view.findViewById(AppIds.dialogConfirm);
        TextView cancel = view.findViewById(AppIds.dialogCancel);
        TextView title = view.findViewById(AppIds.dialogTitle);
        TextView message = view.findViewById(AppIds.dialogMessage);
        // One listener serves all three buttons, and onClick tells them apart by id.
        cancel.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        confirm.setOnClickListener(this);
        closeBtn.setVisibility(mCloseButtonVisible ? View.VISIBLE : View.GONE);
        cancel.setVisibility(mCancelButtonVisible ? View.VISIBLE : View.GONE);
        confirm.setVisibility(mConfirmButtonVisible ? View.VISIBLE : View.GONE);
        if (mTitleAppearance != -1) {
            title.setTextAppearance(getContext(), mTitleAppearance);
        }
        if (mMsgAppearance != -1) {
            message.setTextAppearance(getContext(), mMsgAppearance);
        }
        if (mMessageGravity != -1) {
            message.setGravity(mMessageGravity);
        }
        // Title and message text are set even when null, which shows empty text; their visibility
        // comes only from the flags, not from whether text exists.
        title.setVisibility(mTitleVisible ? View.VISIBLE : View.GONE);
        title.setText(mTitle);
        message.setVisibility(mMessageVisible ? View.VISIBLE : View.GONE);
        message.setText(mMessage);

        if (mConfirmButtonText != null) {
            confirm.setText(mConfirmButtonText);
        }
        if (mCancelButtonText != null) {
            cancel.setText(mCancelButtonText);
        }

        // The container is emptied before the view is added and is made visible only here, so
        // without a custom view it keeps the visibility the layout declares. Null params let
        // addView use the container's default layout params.
        if (mCustomView != null) {
            ViewGroup customViewContainer = view.findViewById(AppIds.dialogCustomView);
            customViewContainer.removeAllViews();
            if (mLayoutParams != null) {
                customViewContainer.addView(mCustomView, mLayoutParams);
            } else {
                customViewContainer.addView(mCustomView);
            }
            customViewContainer.setVisibility(View.VISIBLE);
        }

    }

    public ZbConfirmDialog setCancelButtonText(String mCancelButtonText) {
        this.mCancelButtonText = mCancelButtonText;
        return this;
    }

    public ZbConfirmDialog setCancelButtonVisible(boolean mCancelButtonVisible) {
        this.mCancelButtonVisible = mCancelButtonVisible;
        return this;
    }

    public ZbConfirmDialog setCloseButtonVisible(boolean mCloseButtonVisible) {
        this.mCloseButtonVisible = mCloseButtonVisible;
        return this;
    }

    public ZbConfirmDialog setConfirmButtonText(String mConfirmButtonText) {
        this.mConfirmButtonText = mConfirmButtonText;
        return this;
    }

    public ZbConfirmDialog setConfirmButtonVisible(boolean mConfirmButtonVisible) {
        this.mConfirmButtonVisible = mConfirmButtonVisible;
        return this;
    }

    /**
     * Unlike the other setters, this returns nothing, so it cannot be part of a call chain; params
     * may be null.
     */
    public void setCustomView(View customView, FrameLayout.LayoutParams params) {
        mLayoutParams = params;
        mCustomView = customView;
    }

    public ZbConfirmDialog setMessage(String mMessage) {
        this.mMessage = mMessage;
        return this;
    }

    public ZbConfirmDialog setMessageAppearance(int msgAppearance) {
        mMsgAppearance = msgAppearance;
        return this;
    }

    public ZbConfirmDialog setMessageGravity(int gravity) {
        mMessageGravity = gravity;
        return this;
    }

    public ZbConfirmDialog setMessageVisible(boolean mMessageVisible) {
        this.mMessageVisible = mMessageVisible;
        return this;
    }


    public ZbConfirmDialog setOnConfirmDialogListener(OnConfirmDialogListener l) {
        mOnConfirmDialogListener = l;
        return this;
    }

    public ZbConfirmDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ZbConfirmDialog setTitleAppearance(int titleAppearance) {
        mTitleAppearance = titleAppearance;
        return this;
    }

    public ZbConfirmDialog setTitleVisible(boolean mTitleVisible) {
        this.mTitleVisible = mTitleVisible;
        return this;
    }

    /**
     * Each method runs after the dialog has been asked to dismiss, one per button.
     */
    public interface OnConfirmDialogListener {

        void onClose();

        void onConfirm();
        void onCancel();

    }


}
