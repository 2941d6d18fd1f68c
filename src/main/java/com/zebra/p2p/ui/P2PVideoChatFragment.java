/*
 * Runs the video call screen for either side of a one-to-one call; the side is fixed by the caller
 * flag given to newInstance. onViewCreated binds the views, prepares the timer and builds the
 * video engine. On the receiving side it also creates a ChainCallPresenter, starts the timer and
 * joins the channel at once. The calling side waits for callerJoinRoom, which creates a
 * SingleCallPresenter, starts the timer, joins, and swaps the surfaces. The engine and the
 * presenter report back through the CallUiListener methods. Income is tracked and shown only on
 * the receiving side, which opens the finished screen when the room exits.
 */
package com.zebra.p2p.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.archive.MoneyFormatter;
import app.archive.FrescoImageLoader;
import app.p2p.R2;
import app.richtext.ScaledDrawableSpan;
import app.richtext.SpannableBuilder;
import app.rtc.VideoEngine;
import app.support.AesUtils;
import app.util.DisplayUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.p2p.databinding.FragmentP2pVideoChatBinding;
import com.zebra.p2p.presenter.CallStatusSource;
import com.zebra.p2p.presenter.TokenPresenter;

import call.BaseCallPresenter;
import call.ChainCallPresenter;
import call.SingleCallPresenter;

import callui.CallUiListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class P2PVideoChatFragment extends BaseP2PChatFragment implements CallUiListener {
    private boolean isLocalVideoEnable;
    private BaseCallPresenter p2PChatPresenter;
    private VideoEngine p2PEngine;
    /**
     * Latest income value from onIncomeUpdate, handed to the finished screen by onRoomExit.
     */
    private long currentTicket;

    /**
     * Icon span made on first use and reused for every income text rebuild.
     */
    private ScaledDrawableSpan incomeSpan;

    /**
     * While true, the controls are hidden and taps and surface swaps are ignored; it takes effect
     * the next time changeModel runs.
     */
    private boolean isInPreviewModel;

    private FragmentP2pVideoChatBinding binding;
    public ConstraintLayout surfaceDecorContainer;

    public View interactiveContainer;

    public GestureContainer gestureContainer;
    public SimpleDraweeView avatarDraweeView;
    public TextView nameView;
    public TextView timerView;
    public TextView incomeView;

    public View followView;

    public ImageView muteView;
    public ImageView speakerView;
    public View balanceWarningView;

    /**
     * The caller flag chooses the presenter type, when the timer starts, and which user details
     * bindView shows.
     */
    public static P2PVideoChatFragment newInstance(boolean isCaller) {
        P2PVideoChatFragment fragment = new P2PVideoChatFragment();
        fragment.setCaller(isCaller);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    } 

    public void setInPreviewModel(boolean inPreviewModel) {
        isInPreviewModel = inPreviewModel;
    }

    /**
     * Needs onViewCreated to have run first, so the views and p2PEngine exist. The null check on
     * p2PChatPresenter makes repeat calls only refresh the controls' visibility, without joining
     * again.
     */
    public void callerJoinRoom() {
        changeModel();
        if(isCaller && p2PChatPresenter == null){
            p2PChatPresenter = new SingleCallPresenter();
            initPresenter();
            startTimer();
            // The engine choice here must match the one made in onViewCreated, since it picks
            // which token is sent.
            boolean useZegoEngine = oppositeUser != null && oppositeUser.getSdk() == 1;
            // The channel name is the stream id as a decimal string. The uid is the current
            // uid cast to int.
            p2PEngine.joinChannel(useZegoEngine ? zegoToken : agoraToken, "" + streamId,
                    (int) AesUtils.getCurrentUid());
            p2PEngine.switchSurface();
        }
    }

    public void onMoreClick(View view) {
    }

    public void onFollowClick() {
        followView.setVisibility(View.GONE);
    }

    public void onMuteClick() {
        // Reads the engine's current mute state and flips it, so the icon follows the engine's
        // state rather than a separate flag.
        if (p2PEngine.isLocalAudioMuted()) {
            // 之前是处于静音状态 点击取消静音
            muteView.setImageResource(R2.Drawable2.live_private_btn_mute_n);
            p2PEngine.muteLocalAudio(false);
        } else {
            // 之前是没有静音 点击后静音
            muteView.setImageResource(R2.Drawable2.live_btn_mute_s);
            p2PEngine.muteLocalAudio(true);
        }

    }

    public void onCommentClick() {
    }

    /**
     * Only the positive button ends the call: it exits the room if a presenter exists, then
     * finishes the host activity; the negative button just closes the dialog.
     */
    public void onExitClick() {
        new AlertDialog.Builder(requireContext())
                .setTitle(R2.TextRes.chat_call_sure)
                .setMessage(R2.TextRes.chat_call_over)
                .setPositiveButton(R2.TextRes.radio_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (p2PChatPresenter != null) {
                            p2PChatPresenter.exitRoom();
                        }
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .setNegativeButton(R2.TextRes.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    public void onSmallScreenVideoMaskClick() {
        if (!isInPreviewModel) {
            p2PEngine.switchSurface();
        }
    }

    private void changeModel() {
        if (isInPreviewModel) {
            interactiveContainer.setVisibility(View.INVISIBLE);
        } else {
            interactiveContainer.setVisibility(View.VISIBLE);
        }
    }

    public void onSpeakerClick() {
        // Toggles the local video mute state in the engine and swaps this button's icon to match.
        if (p2PEngine.isLocalVideoMuted()) {
            speakerView.setImageResource(R2.Drawable2.live_private_btn_xvoice_n);
            p2PEngine.muteLocalVideo(false);
        } else {
            speakerView.setImageResource(R2.Drawable2.live_private_btn_xvoice_s);
            p2PEngine.muteLocalVideo(true);
        }
    }

    public void showMyAccountBalance() {
        gotoIncome();
    }

    /**
     * Leaves p2PEngine null when the fragment has no context. The message sink creates one
     * TokenPresenter tied to this fragment's lifecycle on first attach, and forwards every status
     * JSON it gets for streamId to the engine's receiver.
     */
    private void initP2PEngine(final boolean isZegoEngine) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        p2PEngine = VideoEngine.VideoEngineFactory.create();
        p2PEngine.init(context.getApplicationContext(), isZegoEngine);
        p2PEngine.setLocalColor(0.11764706f, 0.11764706f, 0.11764706f);
        p2PEngine.setRemoteColor(0.11764706f, 0.11764706f, 0.11764706f);
        p2PEngine.setVideoMode(true);
        p2PEngine.setMessageSink(new VideoEngine.MessageSink() {
            public TokenPresenter tokenPresenter;

            @Override
            public void attachReceiver(final VideoEngine.MessageSink.MessageReceiver receiver) {
                if (tokenPresenter == null) {
                    tokenPresenter = new TokenPresenter(getLifecycle());
                }
                tokenPresenter.listenCallEvents(!isZegoEngine, streamId, new CallStatusSource.StatusListener() {
                    @Override
                    public void onResult(String statusJson) {
                        if (receiver != null) {
                            receiver.onMessage(statusJson);
                        }
                    }
                });
            }
        });
        p2PEngine.setEventListener(this);

        // The full surface spans the screen's short side by its long side; the small one is
        // dpToPxRounded(84) by dpToPxRounded(112), anchored to the parent's top-right corner with
        // margins of dpToPxRounded(24) at the top and dpToPxRounded(12) on the right.
        VideoEngine.SurfaceLayout fullParams = VideoEngine.SurfaceLayout.of(new ConstraintLayout.LayoutParams(DisplayUtil.getScreenMinSide(), DisplayUtil.getScreenMaxSide()), false);
        ConstraintLayout.LayoutParams smallLayoutParams = new ConstraintLayout.LayoutParams(DisplayUtil.dpToPxRounded(84), DisplayUtil.dpToPxRounded(112));
        smallLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        smallLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        smallLayoutParams.topMargin = DisplayUtil.dpToPxRounded(24);
        smallLayoutParams.rightMargin = DisplayUtil.dpToPxRounded(12);

        VideoEngine.SurfaceLayout layoutSmall = VideoEngine.SurfaceLayout.of(smallLayoutParams, true);
        p2PEngine.setSurfaceLayoutParams(fullParams, layoutSmall);
        p2PEngine.setSurfaceDecor(surfaceDecorContainer);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLocalVideoEnable = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentP2pVideoChatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (p2PEngine != null) {
            p2PEngine.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p2PChatPresenter != null) {
            p2PChatPresenter.onDetach();
        }
        if (p2PEngine != null) {
            p2PEngine.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        surfaceDecorContainer = binding.fullScreenVideoContainer;
        interactiveContainer = binding.interactiveContainer;
        gestureContainer = binding.gestureContainer;

        avatarDraweeView = binding.avatarDraweeView;
        nameView = binding.nameView;

        timerView = binding.timerView;
        incomeView = binding.incomeView;

        followView = binding.followView;

        muteView = binding.muteView;
        speakerView = binding.speakerView;
        balanceWarningView = binding.balanceWarning.getRoot();
        initTimer();
        // The receiving side counts time from the moment the view exists; the caller starts
        // counting in callerJoinRoom.
        if (!isCaller) {
            startTimer();
        }
        bindView();
        changeModel();

        // Built after bindView and changeModel, so surfaceDecorContainer is already set when the
        // engine is given it.
        boolean useZegoEngine = (oppositeUser != null && oppositeUser.getSdk() == 1);
        initP2PEngine(useZegoEngine);
        if (!isCaller) {
            p2PChatPresenter = new ChainCallPresenter();
            initPresenter();
            p2PEngine.joinChannel(useZegoEngine ? zegoToken : agoraToken, "" + streamId,
                    (int) AesUtils.getCurrentUid());
        }
    }

    private void bindView() {
        if (isCaller) {
            FrescoImageLoader.forView(avatarDraweeView)
                    .resize(DisplayUtil.dpToPxRounded(86))
                    .load(oppositeUser.getAvatar());
            nameView.setText(oppositeUser.getNick());
        } else {
            FrescoImageLoader.forView(avatarDraweeView)
                    .resize(DisplayUtil.dpToPxRounded(86))
                    .load("https");
            nameView.setText("userInfo.getNickName()");
        }

        gestureContainer.setOnSimpleGestureListener(new GestureContainer.SimpleGestureListener() {
            public boolean tapHandled = false;

            @Override
            public void onDown() {
                if (isInPreviewModel) {
                    return;
                }
                tapHandled = false;
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    DisplayUtil.hideNavigationBarIfActive(getActivity());
                }
            }

            @Override
            public void onSingleTap() {
                if (isInPreviewModel) {
                    return;
                }

                if (!tapHandled) {
                    if (interactiveContainer.getVisibility() == View.VISIBLE) {
                        // Fades out over 200 ms and only sets the controls to GONE once the
                        // animation ends.
                        interactiveContainer.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                interactiveContainer.setVisibility(View.GONE);
                            }
                        }).start();
                    } else {
                        // Becomes visible before fading in, and clears the listener so a fade-out
                        // end listener still attached cannot hide the controls again.
                        interactiveContainer.setVisibility(View.VISIBLE);
                        interactiveContainer.animate().alpha(1).setListener(null).setDuration(200).start();
                    }
                }
                tapHandled = false;
            }
        });

        // Only the caller sees the follow button, and only the caller has the income view hidden.
        followView.setVisibility(isCaller ? View.VISIBLE : View.GONE);
        if (isCaller) {
            incomeView.setVisibility(View.GONE);
        }

        // update tip textview
        onIncomeUpdate(0);
    }

    /**
     * The call ends only for reasons 0 and 1, and only for a uid other than the current uid this
     * side joined with. exitRoom runs on the UI thread.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        long last = AesUtils.getCurrentUid();
        // The int uid is widened to long for the comparison with the current uid.
        if (uid != last) {
            if (reason == 0 || reason == 1) {
                Activity act = getActivity();
                if (act != null && !act.isFinishing()) {
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (p2PChatPresenter != null) {
                                p2PChatPresenter.exitRoom();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onChatTimeTicker(final String time) {
        // The update is skipped once the host activity is finishing or destroyed; otherwise it is
        // posted to timerView so setText runs on the UI thread.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            timerView.post(new Runnable() {
                @Override
                public void run() {
                    timerView.setText(time);
                }
            });
        }
    }

    @Override
    public void onBalanceWarningVisibleChange(boolean visible) {
        // INVISIBLE rather than GONE, so hiding the warning does not shift the layout.
        balanceWarningView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onIncomeUpdate(long balance) {
        // The caller side neither stores nor shows income, so currentTicket stays 0 there.
        if (isCaller) {
            return;
        }

        currentTicket = balance;
        if (incomeSpan == null) {
            incomeSpan = new ScaledDrawableSpan(getContext().getResources().getDrawable(R2.Drawable2.cmn_ic_bbbean_small));
        }

        // Builds the label, a space, the icon span over a single '.' character, a space, and the
        // formatted amount; for example, a balance of 0 ends with the formatted 0.
        SpannableBuilder sb = new SpannableBuilder();
        sb.appendString(getString(R2.TextRes.chat_call_earnings));
        sb.appendChar(' ');
        sb.pushSpan(incomeSpan);
        sb.appendChar('.');
        sb.popSpan();
        sb.appendString(" ");
        sb.appendString(MoneyFormatter.formatLong(balance));

        incomeView.setText(sb.build());
    }

    @Override
    public void onRoomExit() {
        if (!isCaller) {
            // Passes the timer text as shown at exit, together with the last income value, to the
            // receiving side's finished screen.
            P2PChatReceiveFinishedActivity.start(getActivity(), oppositeUser, timerView.getText().toString(), currentTicket);
        }
    }

    /**
     * Does nothing without a presenter; onAttach is called after every setter, with streamId as
     * the room id and seqId as the channel id.
     */
    private void initPresenter() {
        if (p2PChatPresenter != null) {
            p2PChatPresenter.setActivity(getActivity());
            p2PChatPresenter.setUiListener(this);
            p2PChatPresenter.setUser(oppositeUser);
            p2PChatPresenter.setRoomId(streamId);
            p2PChatPresenter.setChannelId(seqId);
            p2PChatPresenter.setMode(512);
            p2PChatPresenter.onAttach();
        }
    }
}
