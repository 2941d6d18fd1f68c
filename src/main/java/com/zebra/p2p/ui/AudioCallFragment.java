/*
 * Runs the one-to-one voice call screen for both sides, chosen by the isCall flag that newInstance
 * sets. onCreate builds a CallManager and registers this fragment as its handler, so the presenter
 * answers through showCastPriceChange, enableNegativeView and stopCallWithExceptionToast.
 * onViewCreated binds the views and loads the peer's avatar and nickname. For an outgoing call it
 * also reshapes the layout and sends the start request at the peer's voice price. The cancel,
 * refuse, do-not-disturb and declined-price paths all end in stopCallWithExceptionToast, which
 * shows a toast, stops the ringtone and finishes the activity.
 */
package com.zebra.p2p.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.base.BaseApplication;

import call.CallManager;

import callsignal.CallRequest;
import callsignal.CancelCallEvent;
import callsignal.StartCallRequest;

import callview.CallHandler;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.p2p.databinding.FragmentAudioCallBinding;
import com.zebra.p2p.model.P2PUser;

import app.util.DisplayUtil;

import app.archive.FrescoImageLoader;

import app.p2p.P2pCallState;
import app.p2p.R2;

import app.toast.CustomToast;

public class AudioCallFragment extends BaseP2PCallFragment implements CallHandler {
    /**
     * Created in onCreate, so the click handlers and doContinueCall only work once the fragment
     * has been created.
     */
    private CallManager baseCallPresenter;

    public SimpleDraweeView bgDraweeview;
    public SimpleDraweeView avatarDraweeview;
    public TextView nameView;
    public TextView callHintView;
    public ConstraintLayout constraintLayout;
    public TextView cancelCallHintView;
    public ImageView cancelCallView;
    public ImageView notDisturbView;

    private FragmentAudioCallBinding binding;

    /**
     * Caller flag and peer live only in fields; if oppositeUser is still null at onCreate, the
     * base class substitutes an empty P2PUser.
     */
    public static AudioCallFragment newInstance(P2PUser p2PUser, boolean isCall) {
        AudioCallFragment fragment = new AudioCallFragment();
        fragment.setCall(isCall);
        fragment.setOppositeUser(p2PUser);
        return fragment;
    }

    @Override
    public void doCancelContinueCall() {
        super.doCancelContinueCall();
        stopCallWithExceptionToast(R2.TextRes.chat_prompt_callcancel);
    }

    @Override
    public void doContinueCall(int price) {
        super.doContinueCall(price);
        // Resends the start request with the price the user just accepted instead of the peer's
        // listed voice price: showCastPriceChange(30) followed by confirm sends a StartCallRequest
        // with price 30.
        baseCallPresenter.requestStartCall(StartCallRequest.create(oppositeUser.getUid(), price, oppositeUser.getSdk()));
    }

    @Override
    public void enableNegativeView(boolean enable) {
        // The cancel and do-not-disturb buttons are switched together, both enabled state and
        // clickability, so neither responds while the presenter has them off.
        cancelCallView.setEnabled(enable);
        notDisturbView.setEnabled(enable);
        cancelCallView.setClickable(enable);
        notDisturbView.setClickable(enable);
    }

    public void onAcceptClick() {
        // Accepting a voice call needs only the microphone (false means no camera); the accept
        // request itself is sent from onGrantedRequired once the permission flow grants.
        checkPermissionOrAccept(false);
    }

    @Override
    public boolean onBackPressed() {
        // Back is treated like the cancel button, so the peer is signalled before the base class
        // result is returned.
        onCancelClick();
        return super.onBackPressed();
    }

    public void onCancelClick() {
        // Sets the shared P2pCallState singleton to 4096 before any signalling is sent.
        P2pCallState.getInstance().setState(4096);
        // The caller cancels its own outgoing call with a CancelCallEvent, while the callee
        // refuses the incoming one through showCall; each ends with its own toast.
        if (isCall) {
            baseCallPresenter.onCallEvent(new CancelCallEvent(oppositeUser.getUid()));
            stopCallWithExceptionToast(R2.TextRes.chat_prompt_callcancel);
        } else {
            baseCallPresenter.showCall(CallRequest.refuse(oppositeUser.getUid()), getActivity(), oppositeUser.getSdk());
            stopCallWithExceptionToast(R2.TextRes.chat_prompt_refused);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A fresh presenter per fragment, given state 256 and this handler before any view exists,
        // so the start request in onViewCreated already has somewhere to report.
        baseCallPresenter = new CallManager();
        baseCallPresenter.setState(256);
        baseCallPresenter.setHandler(this);
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept so onViewCreated can copy its views into the public fields.
        binding = FragmentAudioCallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onGrantedRequired() {
        super.onGrantedRequired();
        // Called by the base permission flow after the microphone is granted; sends the accept
        // signal with the hosting activity and the peer's sdk value.
        baseCallPresenter.showCall(CallRequest.accept(oppositeUser.getUid()), getActivity(), oppositeUser.getSdk());
    }

    public void onNotDisturbClick() {
        // Only the callee can reach this button, since it is removed for the caller; it sends
        // notDisturb and closes with the call-cancelled toast.
        baseCallPresenter.showCall(CallRequest.notDisturb(oppositeUser.getUid()), getActivity(), oppositeUser.getSdk());
        stopCallWithExceptionToast(R2.TextRes.chat_prompt_callcancel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        bgDraweeview = binding.bgDraweeView;
        avatarDraweeview = binding.avatarDraweeView;
        nameView = binding.nameView;
        callHintView = binding.callHintView;
        constraintLayout = binding.rootContainer;
        cancelCallHintView = binding.cancelCallHintView;
        cancelCallView = binding.cancelCallView;
        notDisturbView = binding.notDisturbView;

        // The cancel listener is set on the field copy and the other two on the binding; all three
        // go to the same handlers as the public click methods.
        cancelCallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });

        binding.acceptCallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAcceptClick();
            }
        });

        binding.notDisturbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNotDisturbClick();
            }
        });

        // The background is the peer's avatar scaled to the screen's shorter side and passed
        // through blur(10); the foreground avatar is loaded at 98dp converted to pixels.
        FrescoImageLoader.forView(bgDraweeview).resize(DisplayUtil.getScreenMinSide()).blur(10).load(oppositeUser.getAvatar());
        FrescoImageLoader.forView(avatarDraweeview).resize(DisplayUtil.dpToPxRounded(98f)).load(oppositeUser.getAvatar());

        nameView.setText(oppositeUser.getNick());

        // Constraint changes are made on a copy cloned from the live layout and only take effect
        // through applyTo, which runs only in the caller branch.
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        if (isCall) {
            // Visibility 8 is the platform's GONE, so the caller loses the do-not-disturb and
            // accept buttons with their hints, and the cancel button's right edge is pinned to the
            // parent's right.
            set.setVisibility(R2.Id.not_disturb_view, 8);
            set.setVisibility(R2.Id.not_disturb_hint_view, 8);
            set.setVisibility(R2.Id.accept_call_view, 8);
            set.setVisibility(R2.Id.accept_call_hint_view, 8);
            set.connect(R2.Id.cancel_call_view, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            set.applyTo(constraintLayout);
            cancelCallHintView.setText(getString(R2.TextRes.chat_call_cancel));
            callHintView.setText(getString(R2.TextRes.chat_call_on));
        } else {
            callHintView.setText(getString(R2.TextRes.chat_call_voice));
        }
        // The start request goes out after the view fields are assigned, so presenter callbacks
        // such as enableNegativeView find the buttons set.
        if (isCall) {
            baseCallPresenter.requestStartCall(StartCallRequest.create(oppositeUser.getUid(), oppositeUser.getVoicePrice(), oppositeUser.getSdk()));
        }
    }

    @Override
    public void showCastPriceChange(int price) {
        // A price change from the presenter opens the base confirm dialog, whose buttons lead back
        // to doContinueCall or doCancelContinueCall.
        showContinueCallConfirmDialog(price);
    }

    @Override
    public void stopCallWithExceptionToast(int strId) {
        // When the activity is gone or already finishing, nothing happens, so a second ending path
        // after the first shows no extra toast.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // The toast is built on the application context so it does not depend on the activity
        // finished two lines below.
        CustomToast.createShortToastFromResId(BaseApplication.getInstance(), strId).show();
        stopRing();
        getActivity().finish();
    }
}
