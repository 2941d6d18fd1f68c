/*
 * A bottom sheet with block, report and cancel actions for the user whose id is set through
 * setUid. Block opens a child confirmation dialog; confirming it shows a toast and closes both
 * that dialog and the sheet. Report opens the "/report_user" route with the uid and closes the
 * sheet. The sheet dims the screen behind it, can't be swiped away and has a white rounded
 * background.
 */
package com.zebra.profile.report;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdeza.widget.ResourceIds;
import com.ixdeza.widget.dialog.BaseBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zebra.profile.ProfileResources;
import com.zebra.profile.databinding.ConfirmBottomSheetBinding;
import com.zebra.common.resource.ZbConfirmDialog;

import app.util.DisplayUtil;
import app.util.DrawableUtils;

import com.sankuai.waimai.router.Router;

import app.toast.CustomToast;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import tg.ConfirmDialogTracker;

public class ReportDialog extends BaseBottomSheet
        implements View.OnClickListener {
    /**
     * Holds the most recent confirmation dialog; each doBlock replaces it.
     */
    private ZbConfirmDialog mZbConfirmDialog;
    /**
     * Sent as the "uid" extra on report; it stays 0 if setUid was never called.
     */
    private long mUid;
    private ConfirmBottomSheetBinding mBinding;

    public void setUid(long uid) {
        this.mUid = uid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ConfirmBottomSheetBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window can be null, so the dim amount of 0.65 is applied only when it exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.65f);
        }
        return dialog;
    }

    @Override
    public void onBehavior(BottomSheetBehavior<View> behavior) {
        super.onBehavior(behavior);
        if (behavior != null) {
            // With hiding off, a drag can't dismiss the sheet, so only the buttons close it.
            behavior.setHideable(false);
        }
    }

    /**
     * These flags tell the base sheet to hide the navigation bar, and not to keep a stable layout
     * or go full screen.
     */
    @Override
    public boolean hideNavigationBar() {
        return true;
    }

    @Override
    public boolean keepLayoutStable() {
        return false;
    }

    @Override
    public boolean fullScreen() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 12dp radius is converted to pixels for the screen density and applied to two corners
        // of the white background; the other two stay square.
        float radius = DisplayUtil.dpToPx(12.0F);
        view.setBackground(DrawableUtils.createCornerShape(0xFFFFFFFF, radius, radius, 0.0F, 0.0F));
        mBinding.dialogBlock.setOnClickListener(this);
        mBinding.dialogReport.setOnClickListener(this);
        mBinding.bottomSheetCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are compared with the ProfileResources constants, so the view ids in the binding
        // layout must match them.
        if (id == ProfileResources.ProfileIds.dialogBlock) {
            doBlock();
        } else if (id == ProfileResources.ProfileIds.dialogReport) {
            doReport();
        } else if (id == ProfileResources.ProfileIds.bottomSheetCancel) {
            dismissAllowingStateLoss();
        }
    }

    private void doBlock() {
        // Any confirmation still showing is closed before a new one is built, so repeated taps
        // never stack two dialogs.
        if (mZbConfirmDialog != null && mZbConfirmDialog.getDialog() != null && mZbConfirmDialog.getDialog().isShowing()) {
            mZbConfirmDialog.dismissAllowingStateLoss();
        }

        mZbConfirmDialog = new ZbConfirmDialog();
        mZbConfirmDialog.setCancelButtonVisible(false).setTitleVisible(true)
                .setTitle("温馨提示")
        .setMessage("拉黑后将不会收到对方发来的消息，可在【我的】-【设置】-【黑名单】中解除。是否确认？")
                .setMessageVisible(true).setCancelButtonText("取消").setCancelButtonVisible(true)
                .setConfirmButtonText("拉黑").setConfirmButtonVisible(true);
        mZbConfirmDialog.setOnConfirmDialogListener(new ZbConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // The confirmation is dismissed before the sheet, because it lives in this sheet's
                // child fragment manager.
                CustomToast.createShortToastFromText(getContext(), "对方已被拉黑").show();
                getConfirmDialog(ReportDialog.this).dismissAllowingStateLoss();
                dismissAllowingStateLoss();
            }


            @Override
            public void onClose() {
                // The tracker receives the listener instance itself, not the dialog.
                ConfirmDialogTracker.trackClose(this);
            }

            @Override
            public void onCancel() {
                ConfirmDialogTracker.trackCancel(this);
            }
        });
        // Shown through getChildFragmentManager, so it is tied to this sheet's lifecycle.
        mZbConfirmDialog.show(getChildFragmentManager(), "block_dialog");
    }

    /**
     * Lets the anonymous listener reach the field. It returns whatever dialog the field holds when
     * called, which is the one just confirmed unless doBlock ran again.
     */
    public static ZbConfirmDialog getConfirmDialog(ReportDialog dialog) {
        return dialog.mZbConfirmDialog;
    }

    private void doReport() {
        DefaultUriRequest request = new DefaultUriRequest(getContext(), "/report_user");
        request.putExtra("uid", mUid);
        // The sheet closes right after routing, so the report screen isn't left under it.
        Router.startUri(request);
        dismissAllowingStateLoss();
    }

    @Override
    public int getTheme() {
        return ResourceIds.WidgetStyleIds.Translucent_BottomSlideDialog_NoPaddingBottom;
    }
}
