/*
 * Shows the video call screen for either an outgoing call (isCall true) or an incoming one,
 * against the user set through newInstance. onCreate creates the CallManager and registers this
 * fragment as its handler before onViewCreated runs, so an outgoing call can ask to start as soon
 * as the layout is ready. The layout is changed once through a cloned ConstraintSet: outgoing
 * calls hide the accept, not-disturb and background views, and incoming calls get a blurred avatar
 * background. Cancel, not-disturb, back and a declined price-change prompt all end in
 * stopCallWithExceptionToast, which shows a toast, stops the ring and finishes the activity.
 */
package com.zebra.p2p.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseApplication;

import call.CallManager;

import callview.CallHandler;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.p2p.databinding.FragmentVideoCallBinding;
import com.zebra.p2p.model.P2PUser;

import app.archive.FrescoImageLoader;

import app.p2p.P2pCallState;
import app.p2p.R2;

import callsignal.CallRequest;
import callsignal.CancelCallEvent;
import callsignal.StartCallRequest;

import app.toast.CustomToast;

import app.util.DisplayUtil;

public class VideoCallFragment extends BaseP2PCallFragment implements CallHandler {

    /**
     * Set in onCreateView and read in onViewCreated, which copies its views into the public fields
     * below.
     */
    private FragmentVideoCallBinding binding;

    /**
     * The public view fields are assigned only in onViewCreated; enableNegativeView uses
     * cancelCallView and notDisturbView, so it depends on that having run.
     */
    public SimpleDraweeView bgDraweeview;

    public SimpleDraweeView avatarDraweeview;

    public TextView nameView;

    public TextView callHintView;

    public TextView cancelCallHintView;

    public ConstraintLayout constraintLayout;

    public ImageView cancelCallView;

    public ImageView notDisturbView;

    /**
     * Created in onCreate, which runs before onViewCreated, so it exists when an outgoing call
     * sends its start request.
     */
    private CallManager baseCallPresenter;

    /**
     * Uses base-class setters rather than an arguments bundle; onViewCreated reads both isCall and
     * oppositeUser.
     */
    public static VideoCallFragment newInstance(P2PUser user, boolean isCall) {
        VideoCallFragment fragment = new VideoCallFragment();
        fragment.setCall(isCall);
        fragment.setOppositeUser(user);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoCallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bgDraweeview = binding.bgDraweeView;
        avatarDraweeview = binding.avatarDraweeView;
        nameView = binding.nameView;
        callHintView = binding.callHintView;
        cancelCallHintView = binding.cancelCallHintView;
        constraintLayout = binding.containerLayout;
        cancelCallView = binding.cancelCallView;
        notDisturbView = binding.notDisturbView;
        cancelCallView.setOnClickListener(v -> onCancelClick());
        binding.acceptCallView.setOnClickListener(v -> onAcceptClick());
        notDisturbView.setOnClickListener(v -> onNotDisturbClick());
        // The avatar is decoded at 98dp converted to rounded pixels.
        FrescoImageLoader.forView(avatarDraweeview).resize(DisplayUtil.dpToPxRounded(98.0F)).load(oppositeUser.getAvatar());
        nameView.setText(oppositeUser.getNick());
        // Clones the current constraints so every visibility and anchor change below goes to the
        // layout in the single applyTo call.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(constraintLayout);
        if (isCall) {
            cs.setVisibility(R2.Id.not_disturb_view, View.GONE);
            cs.setVisibility(R2.Id.not_disturb_hint_view, View.GONE);
            cs.setVisibility(R2.Id.accept_call_view, View.GONE);
            cs.setVisibility(R2.Id.accept_call_hint_view, View.GONE);
            cs.setVisibility(R2.Id.bg_draweeview, View.GONE);
            // With the accept button gone, the cancel button's right edge is anchored to the
            // parent's right edge.
            cs.connect(R2.Id.cancel_call_view, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            cancelCallHintView.setText(getString(R2.TextRes.chat_call_cancel));
            callHintView.setText(getString(R2.TextRes.chat_call_on));
        } else {
            // Incoming calls use the same avatar as a background, blurred with radius 10 and sized
            // to the screen's shorter side.
            FrescoImageLoader.forView(bgDraweeview).resize(DisplayUtil.getScreenMinSide()).blur(10).load(oppositeUser.getAvatar());
            callHintView.setText(getString(R2.TextRes.chat_call_video));
        }
        cs.applyTo(constraintLayout);
        // Sent only after the layout is applied, and only for outgoing calls, using the opposite
        // user's own video price.
        if (isCall) {
            baseCallPresenter.requestStartCall(StartCallRequest.create(oppositeUser.getUid(), oppositeUser.getVideoPrice(), oppositeUser.getSdk()));
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCallPresenter = new CallManager();
        // The state value must be set before the handler is attached.
        baseCallPresenter.setState(512);
        baseCallPresenter.setHandler(this);
    }

    @Override
    public void enableNegativeView(boolean enable) {
        // Both enabled and clickable are set on each view so the two negative buttons fully stop
        // or resume taking taps.
        cancelCallView.setEnabled(enable);
        notDisturbView.setEnabled(enable);
        cancelCallView.setClickable(enable);
        notDisturbView.setClickable(enable);
    }

    @Override
    public void onGrantedRequired() {
        super.onGrantedRequired();
        // Runs once the base class reports permissions granted, and sends the accept request for
        // the opposite user.
        baseCallPresenter.showCall(CallRequest.accept(oppositeUser.getUid()), getActivity(), oppositeUser.getSdk());
    }

    public void onAcceptClick() {
        checkPermissionOrAccept(true);
    }

    @Override
    public void showCastPriceChange(int success) {
        // The base dialog reports the user's choice back through doContinueCall or
        // doCancelContinueCall.
        showContinueCallConfirmDialog(success);
    }

    public void onCancelClick() {
        // The shared call state is set to 4096 before either branch, so both cancel and refuse
        // leave it the same.
        P2pCallState.getInstance().setState(4096);
        if (isCall) {
            baseCallPresenter.onCallEvent(new CancelCallEvent(oppositeUser.getUid()));
            stopCallWithExceptionToast(R2.TextRes.chat_prompt_callcancel);
        } else {
            baseCallPresenter.showCall(CallRequest.refuse(oppositeUser.getUid()), getActivity(), oppositeUser.getSdk());
            stopCallWithExceptionToast(R2.TextRes.chat_prompt_refused);
        }
    }

    @Override
    public boolean onBackPressed() {
        onCancelClick();
        // The call is cancelled first, then the base class decides whether the back press is
        // consumed.
        return super.onBackPressed();
    }

    @Override
    public void stopCallWithExceptionToast(int stringRes) {
        // If the activity is gone or finishing, nothing happens here, including stopping the ring.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            CustomToast.createShortToastFromResId(BaseApplication.getInstance(), stringRes).show();
            stopRing();
            getActivity().finish();
        }
    }

    public void onNotDisturbClick() {
        baseCallPresenter.showCall(CallRequest.notDisturb(oppositeUser.getUid()), getActivity(), oppositeUser.getSdk());
        stopCallWithExceptionToast(R2.TextRes.chat_prompt_callcancel);
    }

    @Override
    public void doContinueCall(int money) {
        super.doContinueCall(money);
        if (baseCallPresenter != null) {
            // Restarts the call with the confirmed amount in place of the user's video price.
            baseCallPresenter.requestStartCall(StartCallRequest.create(oppositeUser.getUid(), money, oppositeUser.getSdk()));
        }

    }

    @Override
    public void doCancelContinueCall() {
        super.doCancelContinueCall();
        stopCallWithExceptionToast(R2.TextRes.chat_prompt_callcancel);
    }
}
