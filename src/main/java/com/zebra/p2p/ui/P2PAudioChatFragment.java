/*
 * Runs the screen of a one-to-one voice call. onCreate takes the VideoEngine from CallUiProxy,
 * registers this fragment for engine events and, unless isFromPipMode is true, connects the
 * engine's signalling to a TokenPresenter, initialises one of two SDKs and joins the channel named
 * by streamId. onViewCreated binds the views, then builds a DirectCallPresenter for the caller or
 * a GroupCallPresenter for the callee, which reports back through CallUiListener. The caller side
 * tracks free-voucher minutes; the callee side shows earnings and opens the finished screen on
 * room exit. Engine and presenter are released in onDestroyView and onDestroy.
 */
package com.zebra.p2p.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.p2p.databinding.FragmentP2pAudioChatBinding;
import com.zebra.p2p.presenter.CallStatusSource;
import com.zebra.p2p.presenter.TokenPresenter;

import call.BaseCallPresenter;
import call.DirectCallPresenter;
import call.GroupCallPresenter;
import call.CallUiProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callui.CallUiListener;

import app.archive.MoneyFormatter;

import app.archive.FrescoImageLoader;

import app.util.DisplayUtil;

import res.R;

import app.richtext.ScaledDrawableSpan;
import app.richtext.SpannableBuilder;

import app.base.BaseApplication;

import app.toast.CustomToast;

import app.support.AesUtils;

import app.rtc.VideoEngine;

public class P2PAudioChatFragment extends BaseP2PChatFragment implements CallUiListener {
    public SimpleDraweeView bgDraweeView;
    public SimpleDraweeView avatarAnimDraweeview;
    public SimpleDraweeView avatarDraweeView;
    public TextView nameView;
    public TextView timerView;
    public TextView incomeView;
    public View followView;
    public ImageView speakerView;
    public ImageView muteView;
    public View balanceWarningView;
    //提示优惠券的剩余时间
    public TextView mCouponNoticeTv;

    private FragmentP2pAudioChatBinding binding;

    /**
     * This stays null until onViewCreated builds it, and stays null for good when oppositeUser is
     * missing.
     */
    private BaseCallPresenter p2PChatPresenter;
    private VideoEngine p2PEngine;
    private ScaledDrawableSpan incomeSpan;
    /**
     * Holds the last earnings value from onIncomeUpdate, which onRoomExit hands to the finished
     * screen.
     */
    private long currentTicket;

    // 是否已经提示过优惠券的时提
    private volatile boolean mIsCouponNoticeConfig;

    @Override
    public boolean isPipModeEnable() {
        return true;
    }

    @Override
    public boolean isFromPipMode() {
        return super.isFromPipMode();
    }

    public void showMyAccountBalance() {
        gotoIncome();
    }

    /**
     * The icon is set to the state being switched to: live_btn_mute_s when muting, the _n icon
     * when unmuting.
     */
    public void onMuteClick() {
        if (p2PEngine.isLocalAudioMuted()) {
            muteView.setImageResource(R.drawable.live_private_btn_mute_n);
            p2PEngine.muteLocalAudio(false);
        } else {
            muteView.setImageResource(R.drawable.live_btn_mute_s);
            p2PEngine.muteLocalAudio(true);
        }
    }

    public void onSpeakerClick() {
        boolean isSpeakerOpen = p2PEngine.isConnected();
        if (isSpeakerOpen) {
            speakerView.setImageResource(R.drawable.live_private_btn_handsfree_n);
            p2PEngine.enableSpeakerphone(false);
        } else {
            speakerView.setImageResource(R.drawable.live_private_btn_handsfree_s);
            p2PEngine.enableSpeakerphone(true);
        }
    }

    public void onGiftClick() {
    }

    private void exitPipMode(long streamId) {
    }

    private void enterPipMode() {
    }

    /**
     * In picture-in-picture the room is left joined; otherwise the presenter exits the room first.
     * The activity finishes in both cases.
     */
    private void exitManually() {
        if (!isUserEnterPipMode()) {
            p2PChatPresenter.exitRoom();
        }
        getActivity().finish();
    }

    @Override
    public boolean isUserEnterPipMode() {
        // isPipModeEnable always returns true here, so the result equals mPipMode.
        return isPipModeEnable() && mPipMode;
    }

    private void exitOrPipMode() {
        // Since PiP is always enabled in this class, minimising always goes through the
        // overlay-permission path.
        if (isPipModeEnable()) {
            requestPipPermissionOrEnter();
        } else {
            exitManually();
        }
    }

    private void requestPipPermissionOrEnter() {
        try {
            // With overlay permission, the PiP step runs and then the activity finishes. Without
            // it, the system overlay settings for this package open with request code 0, and the
            // call screen stays.
            if (Settings.canDrawOverlays(getContext())) {
                enterPipMode();
                exitManually();
            } else {
                //启动Activity让用户授权
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                startActivityForResult(intent, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exitManually();
        }
    }

    public static P2PAudioChatFragment newInstance(boolean isCaller) {
        P2PAudioChatFragment fragment = new P2PAudioChatFragment();
        fragment.setCaller(isCaller);
        return fragment;
    }

    public void onMinimizeClick() {
        exitOrPipMode();
    }

    public void onExitClick() {
        // The positive button minimises and the negative button ends the call. Because the dialog
        // is cancelable, dismissing it keeps the call going.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.chat_call_sure);
        builder.setMessage(R.string.chat_call_over);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.radio_close1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onMinimizeClick();
            }
        });
        builder.setNegativeButton(R.string.radio_close2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitManually();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);

        //远端主播掉线了，特殊逻辑处理
        if ((uid != AesUtils.getCurrentUid()) && (reason == 0 || reason == 1)) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(new Runnable() {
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

    @Override
    public void onIncomeUpdate(long ticket) {
        // Callers never show earnings. Returning here also leaves currentTicket at 0 on the caller
        // side.
        if (isCaller) {
            return;
        }
        currentTicket = ticket;
        if (incomeSpan == null) {
            incomeSpan = new ScaledDrawableSpan(getContext().getResources().getDrawable(R.drawable.cmn_ic_bbbean_small));
        }

        // The text reads label, space, icon, space, amount. The '.' is a placeholder character
        // that the drawable span draws over, and the amount is formatted by MoneyFormatter.
        SpannableBuilder builder = new SpannableBuilder();
        builder.appendString(getString(R.string.chat_call_earnings));
        builder.appendChar(' ');
        builder.pushSpan(incomeSpan);
        builder.appendChar('.');
        builder.popSpan();
        builder.appendString(" ");
        builder.appendString(MoneyFormatter.formatLong(ticket));

        incomeView.setText(builder.build());
    }

    @Override
    public void onBalanceWarningVisibleChange(boolean warning) {
        // For example, with mFreeMinutes 3 the free time is 180000 ms. At 125000 ms elapsed, 55000
        // ms remain, so the warning state is applied. At 100000 ms elapsed, 80000 ms remain, so
        // the call is ignored and the view keeps its visibility.
        if (mFreeMinutes > 0) {
            // while free minutes remain, the warning only shows in the last minute of them
            if (mFreeMinutes * 60 * 1000 - getCurrentCostTimeMs() <= 60000) {
                balanceWarningView.setVisibility(warning ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            balanceWarningView.setVisibility(warning ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onChatTimeTicker(String time) {
        // The text is set through timerView.post, so it is applied on the UI thread. Ticks are
        // dropped once the activity is finishing or destroyed.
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
    public void onChatTimeChanged(long timeSecond) {
        super.onChatTimeChanged(timeSecond);
        // Only the caller counts down. For example, with 2 free minutes (120 s), at 70 s the 50 s
        // left trigger the one-time notice. At 120 s the count reaches 0, which hides the notice
        // and zeroes mFreeMinutes, ending these checks and making balance warnings unconditional.
        if (mFreeMinutes > 0 && isCaller) {
            long freeTime = mFreeMinutes * 60;
            freeTime -= timeSecond;
            if (freeTime <= 0) {
                mFreeMinutes = 0;
                mCouponNoticeTv.post(new Runnable() {
                    @Override
                    public void run() {
                        mCouponNoticeTv.setVisibility(View.GONE);
                    }
                });
                return;
            }
            if (freeTime <= 60) {
                // The volatile flag lets the charge dialog and the message change happen once per
                // fragment.
                if (!mIsCouponNoticeConfig) {
                    mIsCouponNoticeConfig = true;
                    mCouponNoticeTv.post(new Runnable() {
                        @Override
                        public void run() {
                            // The charge dialog exists only on DirectCallPresenter, which
                            // onViewCreated creates for the caller.
                            if (p2PChatPresenter instanceof DirectCallPresenter) {
                                ((DirectCallPresenter) p2PChatPresenter).showChargeDialog();
                            }
                            mCouponNoticeTv.setText(R.string.free_voucher_useing_msg2_bb);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRoomExit() {
        // Only the callee gets the finished screen, with the timer text as displayed and the last
        // earnings value.
        if (!isCaller) {
            P2PChatReceiveFinishedActivity.start(getActivity(), oppositeUser, timerView.getText().toString(), currentTicket);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentP2pAudioChatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p2PEngine = CallUiProxy.getInstance();
        exitPipMode(streamId);
        p2PEngine.setEventListener(this);
        // The message sink, engine init and channel join run only when isFromPipMode is false;
        // otherwise the engine is used in its current state. Nothing runs without a context.
        if (!isFromPipMode()) {
            final Context context = getContext();
            if (context != null) {
                // Sdk 1 selects the Zego path. It picks zegoToken over agoraToken, and the negated
                // flag goes to listenCallEvents.
                boolean isZegoSdk = oppositeUser != null && oppositeUser.getSdk() == 1;
                p2PEngine.setMessageSink(new VideoEngine.MessageSink() {
                    public TokenPresenter tokenPresenter;

                    @Override
                    public void attachReceiver(final VideoEngine.MessageSink.MessageReceiver receiver) {
                        // The TokenPresenter is created on the first attachReceiver, tied to this
                        // fragment's lifecycle, and reused afterwards.
                        if (tokenPresenter == null) {
                            tokenPresenter = new TokenPresenter(getLifecycle());
                        }
                        tokenPresenter.listenCallEvents(!isZegoSdk, streamId, new CallStatusSource.StatusListener() {
                            @Override
                            public void onResult(String result) {
                                if (receiver != null) {
                                    receiver.onMessage(result);
                                }
                            }
                        });
                    }
                });
                p2PEngine.init(context.getApplicationContext(), isZegoSdk);
                p2PEngine.setVideoMode(false);
                // The channel name is streamId as a string, and the current uid is cast to int.
                p2PEngine.joinChannel(isZegoSdk ? zegoToken : agoraToken, "" + streamId, (int) AesUtils.getCurrentUid());
            }
        }
        // The timer is prepared here but started in onViewCreated.
        initTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bgDraweeView = binding.bgDraweeView;
        avatarAnimDraweeview = binding.avatarAnimDraweeView;
        avatarDraweeView = binding.avatarDraweeView;
        nameView = binding.nameView;

        followView = binding.followView;
        timerView = binding.timerView;
        incomeView = binding.incomeView;
        speakerView = binding.speakerView;
        muteView = binding.muteView;

        balanceWarningView = binding.balanceWarningView.getRoot();

        mCouponNoticeTv = binding.p2pChatRoomCouponNotice;

        // startTimer runs before the peer check below, so it is called even when the activity is
        // about to finish.
        startTimer();

        // Without a peer the activity finishes and no presenter is created, so p2PChatPresenter
        // stays null.
        if (oppositeUser == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        bindView();
        if (isCaller) {
            p2PChatPresenter = new DirectCallPresenter();
        } else {
            p2PChatPresenter = new GroupCallPresenter();
        }
        // All setters run before onAttach, which starts the presenter with this configuration.
        p2PChatPresenter.setActivity(getActivity());
        p2PChatPresenter.setUiListener(this);
        p2PChatPresenter.setUser(oppositeUser);
        p2PChatPresenter.setRoomId(streamId);
        p2PChatPresenter.setChannelId(seqId);
        p2PChatPresenter.setMode(256);
        p2PChatPresenter.onAttach();

        //如果是免费券就提示用户，免费券抵扣通话时长多久
        if (mFreeMinutes > 0) {
            // The caller gets a persistent notice with the free-minute count; the callee gets only
            // a short toast.
            if (isCaller) {
                mCouponNoticeTv.setVisibility(View.VISIBLE);
                mCouponNoticeTv.setText(getString(R.string.free_voucher_useing_msg, String.valueOf(mFreeMinutes)));
            } else {
                CustomToast.createShortToastFromResId(BaseApplication.getInstance(), R.string.free_voucher_useing_anchor_msg).show();
            }

        }
    }

    private void bindView() {
        FrescoImageLoader.forView(bgDraweeView).resize(DisplayUtil.getScreenMinSide()).blur(10).load(oppositeUser.getAvatar());
        FrescoImageLoader.forView(avatarAnimDraweeview).resize(DisplayUtil.dpToPxRounded(114)).blur(10).loadResource(R.drawable.webp_group_chat_voice);
        FrescoImageLoader.forView(avatarDraweeView).resize(DisplayUtil.dpToPxRounded(86)).load(oppositeUser.getAvatar());
        nameView.setText(oppositeUser.getNick());

        // The callee hides the mute button and the caller hides the earnings line.
        if (!isCaller) {
            muteView.setVisibility(View.GONE);
        } else {
            incomeView.setVisibility(View.GONE);
        }
        if (p2PEngine.isLocalAudioMuted()) {
            muteView.setImageResource(R.drawable.live_btn_mute_s);
        } else {
            muteView.setImageResource(R.drawable.live_private_btn_mute_n);
        }
        speakerView.setImageResource(R.drawable.live_private_btn_handsfree_n);

        // This shows zero earnings at start for the callee; for the caller it returns at once.
        onIncomeUpdate(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // In picture-in-picture the engine outlives the view; otherwise it is destroyed with it.
        if (!isUserEnterPipMode()) {
            if (p2PEngine != null) {
                p2PEngine.destroy();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only if it was built, since it stays null when oppositeUser
        // was missing.
        if (p2PChatPresenter != null) {
            p2PChatPresenter.onDetach();
        }
    }
}
