/*
 * Base for the in-call chat screen: it holds session data filled by setters (peer, caller flag,
 * tokens, sequence and stream ids, free minutes, hint text, pip flags) and runs a chat clock.
 * initTimer creates a java.util.Timer. startTimer wraps the stored cost time in a ChatTimer task
 * and schedules it at a fixed rate, and getCurrentCostTimeMs reads elapsed time back from that
 * task. The fragment joins the EventBus in onCreate and leaves it in onDestroyView, stopping the
 * clock when a CallChainHelper.CallEvent arrives. The RTC and clock callbacks are empty hooks for
 * subclasses.
 */
package com.zebra.p2p.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zebra.p2p.model.P2PUser;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.p2p.CallChainHelper;

import app.rtc.VideoEngine;

public class BaseP2PChatFragment extends BaseP2PFragment implements VideoEngine.RtcEventListener, ChatTimer.ChatTimeListener {
    private Timer chatTimer;
    private ChatTimer timerTask;
    /**
     * Starting offset handed to ChatTimer so the clock continues from earlier cost time; it must
     * be set before startTimer.
     */
    private long mCurrentCostTime;
    public boolean mFromPipMode;
    public boolean mPipMode;
    public boolean isCaller;
    public String agoraToken;
    public P2PUser oppositeUser;
    public String seqId;
    public String zegoToken;
    public long streamId;
    public int mFreeMinutes;
    public String enterHintMessage;

    /**
     * Null becomes an empty string, and each run of CR or LF characters becomes one space:
     * "a\r\n\nb" becomes "a b".
     */
    private String singleLineFilter(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("(\\r|\\n)+", " ");
    }

    @Override
    public void onChatTimeChanged(long chatTime) {
    }

    @Override
    public void onChatTimeTicker(String str) {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registration here is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    public void setAgoraToken(String str) {
        agoraToken = str;
    }

    public void setCaller(boolean caller) {
        isCaller = caller;
    }

    public void setCurrentCostTime(long costTime) {
        mCurrentCostTime = costTime;
    }

    public void setEnterHintMessage(String str) {
        enterHintMessage = str;
    }

    public void setFreeMinutes(int freeMinutes) {
        mFreeMinutes = freeMinutes;
    }

    public void setFromPipMode(boolean fromPipMode) {
        mFromPipMode = fromPipMode;
    }

    public void setOppositeUser(P2PUser p2PUser) {
        oppositeUser = p2PUser;
    }

    public void setSeqId(String str) {
        seqId = str;
    }

    public void setStreamId(long id) {
        streamId = id;
    }

    public void setZegoToken(String str) {
        zegoToken = str;
    }

    public void startTimer() {
        // initTimer must run first: without a Timer the task is still created and stored, but
        // never scheduled.
        ChatTimer task = new ChatTimer(this, mCurrentCostTime);
        timerTask = task;
        Timer timer = this.chatTimer;
        if (timer != null) {
            // The first tick runs at once (delay 0), then repeats every
            // ChatTimer.TICK_INTERVAL_MS.
            timer.scheduleAtFixedRate(task, 0, ChatTimer.TICK_INTERVAL_MS);
        }
    }

    public void gotoIncome() {
    }

    public boolean isPipModeEnable() {
        return false;
    }

    public boolean isUserEnterPipMode() {
        return false;
    }

    public void initTimer() {
        this.chatTimer = new Timer();
    }

    public long getCurrentCostTimeMs() {
        // Returns 0 until startTimer has created a task.
        ChatTimer task = this.timerTask;
        if (task != null) {
            return task.getElapsedMillis();
        }
        return 0L;
    }

    public boolean isFromPipMode() {
        return this.mFromPipMode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isUserEnterPipMode();
        Timer timer = this.chatTimer;
        // A cancelled java.util.Timer cannot take new tasks, so a later startTimer needs a fresh
        // initTimer.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public void sendMessageToServer(String str, byte b) {
    }

    /**
     * The call chain quit: the chat clock stops where it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitCallChainEvent(CallChainHelper.CallEvent event) {
        // The Timer is cancelled in place, so the elapsed time stays at its last value.
        if (chatTimer != null) {
            chatTimer.cancel();
        }
    }
}
