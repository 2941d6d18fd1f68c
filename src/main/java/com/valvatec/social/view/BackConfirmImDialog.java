/*
 * Full-width dialog that shows one conversation's partner, unread count and profile. It offers
 * either to open a chat with them or to close every activity. The caller passes in the
 * ConversationBean and UserProfile through the setters, and onViewCreated reads both to fill the
 * views, so they must be set before the view is created. Each part of the setup runs in its own
 * try block, so a failure in one is logged and the rest still runs.
 */
package com.valvatec.social.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.ServiceController;
import app.config3.AppResources;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.pay.PayCallback;

import com.ixdeza.widget.ResourceIds;
import com.blankj.utilcode.util.ActivityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.zebra.common.model.UserProfile;

import com.sankuai.waimai.router.Router;

public class BackConfirmImDialog extends DialogFragment implements PayCallback {
    private boolean needFinish = true;
    private ConversationBean conversation;
    private UserProfile userProfile;
    @Override
    public int getTheme() {
        return ResourceIds.StyleRes.Theme_Dialog_FullWidth;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutRes.dialog_back_confirm_im, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // If getDialog() is null, the exception is logged and the window keeps its theme size.
            // Otherwise the width is stretched to match the parent and the background is dimmed to
            // 0.4.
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
            // Both buttons run the same ActivityUtils.finishAllActivities() call.
            view.findViewById(AppResources.IdRes.tv_finish).setOnClickListener(v->ActivityUtils.finishAllActivities());
            view.findViewById(AppResources.IdRes.tv_leave).setOnClickListener(v->ActivityUtils.finishAllActivities());
        } catch (Exception e) {
            Logger.logException(e);
        }

        // A null conversation makes this whole block throw and be logged, so the unread count,
        // avatar and profile stay as inflated.
        try {
            ((TextView) view.findViewById(AppResources.IdRes.tv_unread)).setText(""+conversation.infoData.getUnreadCount());

            FrescoImageLoader.forView((SimpleDraweeView)view.findViewById(AppResources.IdRes.iv_avatar)).load(conversation.infoData.getAvatar());
            //nick
            TextView nick = view.findViewById(AppResources.IdRes.tv_name);
            TextView gender = view.findViewById(AppResources.IdRes.tv_gender);
            TextView age = view.findViewById(AppResources.IdRes.tv_age);
            TextView location = view.findViewById(AppResources.IdRes.tv_location);
            TextView location_split = view.findViewById(AppResources.IdRes.tv_location_split);

            // Without a profile, the name, age, gender and location keep their layout text.
            if(userProfile != null){
                nick.setText(userProfile.getNick());
                age.setText(""+userProfile.age);
                gender.setText(userProfile.isMan()?"男":"女");

                // An empty or null location hides both the label and its separator.
                if(!TextUtils.isEmpty(userProfile.location)) {
                    location.setText(userProfile.location);
                }else {
                    location.setVisibility(View.GONE);
                    location_split.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        // Dismisses first, then asks the ServiceController service to open a chat with the contact
        // id parsed as a long. A non-numeric id or a null conversation is logged, and if the
        // service is missing only the dismiss happens.
        view.findViewById(AppResources.IdRes.tv_go).setOnClickListener(v-> {

            needFinish = false;
            dismissAllowingStateLoss();

            try {
                ServiceController gvideoController = Router.getService(ServiceController.class);
                if(gvideoController != null) {
                    gvideoController.startChat(Long.parseLong(conversation.infoData.getContactId()),getContext());
                }
            }catch (Exception e){
                Logger.logException(e);
            }
        });
    }

    /**
     * Must be called before onViewCreated, which reads it for both the info block and the go
     * button.
     */
    public void setConversation(ConversationBean conversation){
        this.conversation = conversation;
    }

    public void setUserProfile(UserProfile userProfile){
        this.userProfile = userProfile;
    }

}
