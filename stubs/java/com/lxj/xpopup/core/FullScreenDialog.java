// Stand-in for XPopup (com.lxj.xpopup): the full-screen, transparent Dialog window a popup view is shown
// in. Back goes to the popup, which decides whether to dismiss; dismissing the window dismisses the popup.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenDialog extends Dialog {
    BasePopupView contentView;

    public FullScreenDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public FullScreenDialog setContent(BasePopupView view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        this.contentView = view;
        setCancelable(false);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (contentView != null && contentView.popupInfo != null && contentView.popupInfo.keepScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /** A popup that is shown goes through its own dismiss (its callbacks), which closes this window. */
    @Override
    public void dismiss() {
        if (contentView != null && contentView.popupStatus == com.lxj.xpopup.enums.PopupStatus.Show) {
            contentView.dismiss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (contentView != null) {
            contentView.handleBackPressed();
        }
    }
}
