/*
 * Full-width dialog that scrolls a set of avatars, picks a gendered image for the current user,
 * and offers to go on or to close every activity. The go button runs onClickGoNow, which either
 * goes straight to doGoNow or first waits for a "recharge" discount check. That check runs when
 * the host is MainActivity and the FeatureGate check fails. doGoNow dismisses the dialog and calls
 * the GoNowListener set by the caller, so the avatars and listener must be set before the view is
 * created or the button is tapped.
 */
package com.valvatec.social.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.FeatureGate;
import app.chat.UserRepository;
import app.config3.AppResources;
import app.log.Logger;
import app.pay.PayCallback;
import app.res.AppResources.Drawable2;

import com.ixdeza.widget.ResourceIds;
import com.blankj.utilcode.util.ActivityUtils;
import com.valvatec.social.MainActivity;
import com.valvatec.social.discount.DiscountManager;
import com.zebra.common.LoopScaleScrollAvatar;
import com.zebra.common.model.DiscountInfo;

import java.util.List;

import com.sankuai.waimai.router.Router;

public class BackConfirmOnlineDialog extends DialogFragment implements PayCallback {
    private boolean needFinish = true;
    private List<String> avatars;

    private GoNowListener mListener;

    public interface GoNowListener{
        void onGoNow();
    }

    private void onClickGoNow(){
        // The discount check runs only when FeatureGate.isEnabled with these arguments returns
        // false and the host is MainActivity; otherwise the dialog goes on at once.
        if(!FeatureGate.isEnabled(1,false,false, true) && getActivity() instanceof MainActivity){
            DiscountManager.INSTANCE.requestDiscountCheck("recharge", getActivity(), new DiscountManager.DiscountCheckListener() {
                @Override
                public void onCheckFailed(int errorCode, @NonNull String errorMsg) {
                    dismissAndGo(BackConfirmOnlineDialog.this);
                }

                @Override
                public void onCheckSucceeded(DiscountInfo info) {
                    // Going on happens for a null result, or for one lacking gotNewFreeVideoTime
                    // or oneDiscount.
                    if(info!=null && info.gotNewFreeVideoTime && info.oneDiscount != null) {
                    }else{
                        dismissAndGo(BackConfirmOnlineDialog.this);
                    }
                }
            });
        }else{
            doGoNow();
        }
    }

    /**
     * With no listener set, this only dismisses the dialog.
     */
    private void doGoNow(){
        dismissAllowingStateLoss();
        if(mListener != null) {
            mListener.onGoNow();
        }
    }

    @Override
    public int getTheme() {
        return ResourceIds.StyleRes.Theme_Dialog_FullWidth;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutRes.dialog_back_confirm_online, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Same window setup as the Im dialog: full width, 0.4 dim, and errors logged.
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setDimAmount(0.4f);
                window.setAttributes(wl);
            }
        }catch (Exception e){
            Logger.logException(e);
        }

        try {
            LoopScaleScrollAvatar loopScaleScrollAvatar = view.findViewById(AppResources.IdRes.view_avatar);
            // Null avatars leave the scroller empty and not looping; otherwise the loop starts one
            // second after the data is set.
            if(avatars != null){
                loopScaleScrollAvatar.setData(avatars);
                loopScaleScrollAvatar.postDelayed(loopScaleScrollAvatar::startLoop,1000);
            }
        }catch (Exception e){
            Logger.logException(e);
        }

        try {
            view.findViewById(AppResources.IdRes.tv_go).setOnClickListener(v-> {
                needFinish = false;

                onClickGoNow();
            });
            // The finish and leave buttons both call ActivityUtils.finishAllActivities(), which
            // closes the whole activity stack.
            view.findViewById(AppResources.IdRes.tv_finish).setOnClickListener(v-> ActivityUtils.finishAllActivities());
            view.findViewById(AppResources.IdRes.tv_leave).setOnClickListener(v-> ActivityUtils.finishAllActivities());
        } catch (Exception e) {
            Logger.logException(e);
        }

        try {
            // A missing UserRepository service or current user throws and is logged, leaving the
            // image from the layout.
            UserRepository userRepository = Router.getService(UserRepository.class);
            boolean isMan = userRepository.getCurrentUser().isMan();

            ImageView txtIv = view.findViewById(AppResources.IdRes.iv_txt);
            txtIv.setImageResource(isMan ? Drawable2.txt_new_online_male : Drawable2.txt_new_online_female);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void setAvatars(List<String> avatars){
        this.avatars = avatars;
    }

    public void setListener(GoNowListener listener) {
        this.mListener = listener;
    }

    /**
     * Static entry point the discount callbacks use to reach doGoNow on a given dialog.
     */
    public static void dismissAndGo(BackConfirmOnlineDialog dialog){
        dialog.doGoNow();
    }

}
