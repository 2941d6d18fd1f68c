/*
 * Builds a confirm dialog whose title, message, tips, buttons, optional custom view and "no more"
 * checkbox are configured through chained setters that only store fields. onViewCreated reads
 * those fields once to size the window, set visibility, text and styles, and route every button to
 * onClick, so configuration belongs before the dialog is shown. onClick tells taps apart by view
 * id (close, confirm or single confirm, cancel, and the checkbox row) and calls the matching
 * ConfirmDialogListener method after any dismiss. The checkbox state lives in mNoMoreChecked and
 * reaches the listener only on confirm.
 */
package com.zebra.common.resource;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import app.util.DisplayUtil;

import app.res.AppResources;

public class ZbConfirmDialog extends DialogFragment implements View.OnClickListener {
    private String mCancelButtonText;
    private boolean mCancelButtonVisible = true;
    private boolean mCloseButtonVisible = true;
    private String mConfirmButtonText;
    private boolean mConfirmButtonVisible = true;
    private boolean mDismissAfterClick = true;
    private FrameLayout.LayoutParams mLayoutParams;
    private int mLineSpaceExtra = 0;
    private String mMessage;
    /**
     * -1 here and in the two appearance fields means the layout's own setting is left alone.
     */
    private int mMessageGravity = -1;
    private boolean mMessageVisible = true;
    private int mMsgAppearance = -1;
    /**
     * Passed to TextView.setTextSize(float), so it is in scaled pixels; 16 is the default.
     */
    private int mMsgSize = 16;
    private View mCustomView;
    private ConfirmDialogListener mOnConfirmDialogListener;
    private String mSingleConfirmButtonText;
    private boolean mSingleConfirmButtonVisible = false;
    private String mTips;
    private String mTitle;
    private boolean mTitleVisible = true;
    private int mTitleAppearance = -1;
    private boolean mShowNoMore = false;
    /**
     * Flipped by taps on the checkbox row and reported only when confirm is pressed, through
     * onNoMoreCheckedChange.
     */
    private boolean mNoMoreChecked = false;
    /**
     * Assigned in onViewCreated whether or not the row is shown.
     */
    private TextView tvNoMore;

    public interface ConfirmDialogListener {
        default void onNoMoreCheckedChange(boolean checked) {
        }

        default void onCloseClick() {
        }

        default void onCancel() {
        }

        default void onConfirm() {
        }
    }

    /**
     * The same callbacks with the close button reported as onClose.
     */
    public interface OnConfirmDialogListener extends ConfirmDialogListener {
        @Override
        default void onCloseClick() {
            onClose();
        }

        default void onClose() {
        }
    }

    /**
     * Swaps the leading drawable between the checked and unchecked icons; any exception from the
     * lookup or the view is swallowed, so a toggle does not crash the dialog.
     */
    private void refreshNoMoreCheckView() {
        try {
            int id = mNoMoreChecked ? AppResources.Drawable2.ic_cb_checked : AppResources.Drawable2.ic_cb_unchecked;
            tvNoMore.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        } catch (Exception ignore) {
        }
    }

    @Override
    public int getTheme() {
        return com.ixdeza.widget.ResourceIds.StyleRes.Theme_Dialog_FullWidth;
    }

    /**
     * False while the fragment has no dialog, as before it is shown.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onClick(View view) {
        // All four buttons and the checkbox row share this handler and are told apart by view id.
        int id = view.getId();
        if (id == Resource.Id.dialogCloseBtn) {
            // Close dismisses no matter what mDismissAfterClick says, then reports onCloseClick.
            dismissAllowingStateLoss();
            ConfirmDialogListener confirmDialogListener = this.mOnConfirmDialogListener;
            if (confirmDialogListener != null) {
                confirmDialogListener.onCloseClick();
            }
        } else if (id == Resource.Id.dialogConfirm || id == Resource.Id.dialogSingleConfirm) {
            // The dismiss is requested before the callbacks, so listeners run while the dialog is
            // closing; with dismiss-after-click off the dialog stays up and the listener decides
            // what happens.
            if (this.mDismissAfterClick) {
                dismissAllowingStateLoss();
            }
            ConfirmDialogListener confirmDialogListener = this.mOnConfirmDialogListener;
            if (confirmDialogListener != null) {
                // The checkbox state is delivered before onConfirm, and only when the row is
                // shown, so a listener can store the choice before it acts on the confirmation;
                // cancel does not report it.
                if (mShowNoMore) {
                    confirmDialogListener.onNoMoreCheckedChange(mNoMoreChecked);
                }
                this.mOnConfirmDialogListener.onConfirm();
            }
        } else if (id == Resource.Id.dialogCancel) {
            if (this.mDismissAfterClick) {
                dismissAllowingStateLoss();
            }
            ConfirmDialogListener confirmDialogListener = this.mOnConfirmDialogListener;
            if (confirmDialogListener != null) {
                confirmDialogListener.onCancel();
            }
        } else if (id == Resource.Id.dialogNoMore) {
            // A toggle only flips the flag and redraws the icon; the listener hears nothing until
            // confirm.
            mNoMoreChecked = !mNoMoreChecked;
            refreshNoMoreCheckView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Resource.Layout2.dialog_for_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The width is the screen's shorter side minus 38 dp on each side, so it is the same
            // in portrait and landscape; for example, a 1080 px short side where 38 dp is 114 px
            // gives 852 px.
            attributes.width = (DisplayUtil.getScreenMinSide() - (DisplayUtil.dpToPxRounded(38.0f) * 2));
            window.setDimAmount(0.65f);
            window.setAttributes(attributes);
        }
        View closeButton = view.findViewById(Resource.Id.dialogCloseBtn);
        TextView confirmButton = (TextView) view.findViewById(Resource.Id.dialogConfirm);
        TextView singleConfirmButton = (TextView) view.findViewById(Resource.Id.dialogSingleConfirm);
        TextView cancelButton = (TextView) view.findViewById(Resource.Id.dialogCancel);
        TextView titleView = (TextView) view.findViewById(Resource.Id.dialogTitle);
        TextView messageView = (TextView) view.findViewById(Resource.Id.dialogMessage);
        TextView tipView = (TextView) view.findViewById(Resource.Id.dialogTip);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        singleConfirmButton.setOnClickListener(this);
        closeButton.setVisibility(mCloseButtonVisible ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(mCancelButtonVisible ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(mConfirmButtonVisible ? View.VISIBLE : View.GONE);
        singleConfirmButton.setVisibility(mSingleConfirmButtonVisible ? View.VISIBLE : View.GONE);
        // Text appearances are applied before the explicit size below, so mMsgSize overrides any
        // size the message appearance sets.
        if (mTitleAppearance != -1) {
            titleView.setTextAppearance(getContext(), this.mTitleAppearance);
        }
        if (mMsgAppearance != -1) {
            messageView.setTextAppearance(getContext(), this.mMsgAppearance);
        }
        if (mMessageGravity != -1) {
            messageView.setGravity(mMessageGravity);
        }
        titleView.setVisibility(mTitleVisible ? View.VISIBLE : View.GONE);
        titleView.setText(mTitle);
        messageView.setVisibility(mMessageVisible ? View.VISIBLE : View.GONE);
        messageView.setText(mMessage);
        messageView.setTextSize(mMsgSize);
        // Extra spacing is added in pixels with the multiplier left at 1.0; zero or a negative
        // value keeps the layout's spacing.
        if (mLineSpaceExtra > 0) {
            messageView.setLineSpacing(mLineSpaceExtra, 1.0f);
        }
        // Null or empty tips hide the tip line.
        if (!TextUtils.isEmpty(this.mTips)) {
            tipView.setText(mTips);
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
        String confirmText = mConfirmButtonText;
        // A null text keeps the label from the layout; the same holds for the single confirm and
        // cancel labels.
        if (confirmText != null) {
            confirmButton.setText(confirmText);
        }
        String singleConfirmText = mSingleConfirmButtonText;
        if (singleConfirmText != null) {
            singleConfirmButton.setText(singleConfirmText);
        }
        String cancelText = mCancelButtonText;
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
        // The container is emptied before the custom view is added; without params the container's
        // default layout params apply, and with no custom view the container keeps the layout's
        // visibility.
        if (mCustomView != null) {
            ViewGroup frameLayout = (ViewGroup) view.findViewById(Resource.Id.dialogCustomView);
            frameLayout.removeAllViews();
            if (mLayoutParams != null) {
                frameLayout.addView(mCustomView, mLayoutParams);
            } else {
                frameLayout.addView(mCustomView);
            }
            frameLayout.setVisibility(View.VISIBLE);
        }
        tvNoMore = view.findViewById(Resource.Id.dialogNoMore);
        // The row is made visible and clickable only when requested; otherwise it keeps the
        // visibility set in the layout.
        if (mShowNoMore) {
            tvNoMore.setVisibility(View.VISIBLE);
            tvNoMore.setOnClickListener(this);
            refreshNoMoreCheckView();

        }
    }

    public ZbConfirmDialog setCancelButtonText(String text) {
        this.mCancelButtonText = text;
        return this;
    }

    public ZbConfirmDialog setCancelButtonVisible(boolean visible) {
        this.mCancelButtonVisible = visible;
        return this;
    }

    public ZbConfirmDialog setCloseButtonVisible(boolean visible) {
        this.mCloseButtonVisible = visible;
        return this;
    }

    public ZbConfirmDialog setConfirmButtonText(String text) {
        this.mConfirmButtonText = text;
        return this;
    }

    public ZbConfirmDialog setConfirmButtonVisible(boolean visible) {
        this.mConfirmButtonVisible = visible;
        return this;
    }

    /**
     * Unlike the other setters this does not chain; the view is attached in onViewCreated.
     */
    public void setCustomView(View view, FrameLayout.LayoutParams layoutParams) {
        this.mLayoutParams = layoutParams;
        this.mCustomView = view;
    }

    public ZbConfirmDialog setDismissAfterClick(boolean dismissAfterClick) {
        this.mDismissAfterClick = dismissAfterClick;
        return this;
    }

    public ZbConfirmDialog setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    public ZbConfirmDialog setMessageAppearance(int appearance) {
        this.mMsgAppearance = appearance;
        return this;
    }

    public ZbConfirmDialog setMessageGravity(int gravity) {
        this.mMessageGravity = gravity;
        return this;
    }

    public ZbConfirmDialog setMessageLineSpaceExtra(int lineSpaceExtra) {
        this.mLineSpaceExtra = lineSpaceExtra;
        return this;
    }

    public ZbConfirmDialog setMessageSize(int size) {
        this.mMsgSize = size;
        return this;
    }

    public ZbConfirmDialog setMessageVisible(boolean visible) {
        this.mMessageVisible = visible;
        return this;
    }

    /**
     * Sets the starting checkbox state, which is drawn in onViewCreated.
     */
    public ZbConfirmDialog setNoMoreChecked(boolean checked) {
        mNoMoreChecked = checked;
        return this;
    }

    /**
     * Accepts either interface; an OnConfirmDialogListener receives the close tap as onClose.
     */
    public ZbConfirmDialog setOnConfirmDialogListener(ConfirmDialogListener confirmDialogListener) {
        this.mOnConfirmDialogListener = confirmDialogListener;
        return this;
    }

    public ZbConfirmDialog setShowNoMore(boolean showNoMore) {
        mShowNoMore = showNoMore;
        return this;
    }

    public ZbConfirmDialog setSingleConfirmButtonText(String text) {
        this.mSingleConfirmButtonText = text;
        return this;
    }

    /**
     * Turning single confirm on also hides confirm and cancel; turning it off does not show them
     * again.
     */
    public ZbConfirmDialog setSingleConfirmButtonVisible(boolean visible) {
        this.mSingleConfirmButtonVisible = visible;
        if (visible) {
            setConfirmButtonVisible(false);
            setCancelButtonVisible(false);
        }
        return this;
    }

    public ZbConfirmDialog setTips(String tips) {
        this.mTips = tips;
        return this;
    }

    public ZbConfirmDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public ZbConfirmDialog setTitleAppearance(int appearance) {
        this.mTitleAppearance = appearance;
        return this;
    }

    public ZbConfirmDialog setTitleVisible(boolean visible) {
        this.mTitleVisible = visible;
        return this;
    }
}
