// Stand-in for the Aliyun player SDK's AliPlayerFactory: makes a player that decodes nothing. It walks the
// player states for real on the main looper: prepare -> onPrepared (and start when auto-play is on);
// start -> onRenderingStart + onInfo; playback "completes" after a short delay (then restarts if looping);
// a missing or empty URL answers onError.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {
    /** How long a stand-in playback lasts before completion, in ms. */
    public static long playDurationMs = 3000;

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    static final class StandInPlayer implements AliPlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnErrorListener errorListener;
        private OnPreparedListener preparedListener;
        private OnCompletionListener completionListener;
        private OnInfoListener infoListener;
        private OnRenderingStartListener renderingStartListener;
        private OnStateChangedListener stateListener;
        private OnLoadingStatusListener loadingListener;
        private UrlSource source;
        private boolean autoPlay;
        private boolean loop;
        private int state = idle;
        private final Runnable complete = this::onPlayEnd;

        private void setState(int s) {
            if (state == s) return;
            state = s;
            if (stateListener != null) stateListener.onStateChanged(s);
        }

        @Override public void setTraceId(String traceId) { }
        @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
        @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
        @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
        @Override public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
        @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStartListener = l; }
        @Override public void setOnStateChangedListener(OnStateChangedListener l) { stateListener = l; }
        @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { loadingListener = l; }
        /**
         * The surface is ignored: nothing is decoded or drawn, unlike the SDK's player, which
         * renders the video into it.
         */
        @Override public void setSurface(Surface surface) { }
        @Override public void surfaceChanged() { }
        @Override public void setScaleMode(ScaleMode mode) { }
        @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
        @Override public void setLoop(boolean loop) { this.loop = loop; }
        /**
         * Scale mode and mute have no effect here, as no picture or sound is produced.
         */
        @Override public void setMute(boolean mute) { }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            setState(initalized);
        }

        @Override
        public void prepare() {
            main.post(() -> {
                // No URI is fetched, so only a null or empty URI fails, with ERROR_LOADING_TIMEOUT
                // and "no data source"; an unreachable URL would still prepare here, unlike in the
                // SDK.
                if (source == null || source.getUri() == null || source.getUri().isEmpty()) {
                    setState(error);
                    if (errorListener != null) {
                        ErrorInfo info = new ErrorInfo();
                        info.setCode(ErrorCode.ERROR_LOADING_TIMEOUT);
                        info.setMsg("no data source");
                        errorListener.onError(info);
                    }
                    return;
                }
                if (state == stopped || state == error) return;
                if (loadingListener != null) {
                    loadingListener.onLoadingBegin();
                    loadingListener.onLoadingProgress(100, 0f);
                    loadingListener.onLoadingEnd();
                }
                setState(prepared);
                if (preparedListener != null) preparedListener.onPrepared();
                if (autoPlay) start();
            });
        }

        @Override
        public void start() {
            if (state != prepared && state != paused && state != completion) return;
            boolean first = state == prepared || state == completion;
            setState(started);
            if (first) {
                if (renderingStartListener != null) renderingStartListener.onRenderingStart();
                if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, 0, null));
            }
            main.removeCallbacks(complete);
            // Completion is timed by playDurationMs (3000 ms by default) from each start, not by
            // the media's length, so a resume after pause plays a full period again rather than
            // the remainder.
            main.postDelayed(complete, playDurationMs);
        }

        private void onPlayEnd() {
            if (state != started) return;
            if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, playDurationMs, null));
            if (loop) {
                if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.LoopingStart, 0, null));
                main.postDelayed(complete, playDurationMs);
                return;
            }
            setState(completion);
            if (completionListener != null) completionListener.onCompletion();
        }

        @Override
        public void pause() {
            if (state != started) return;
            main.removeCallbacks(complete);
            setState(paused);
        }

        @Override
        public void stop() {
            main.removeCallbacks(complete);
            if (state != idle) setState(stopped);
        }

        @Override
        public void release() {
            main.removeCallbacksAndMessages(null);
            state = idle;
            errorListener = null;
            preparedListener = null;
            completionListener = null;
            infoListener = null;
            renderingStartListener = null;
            stateListener = null;
            loadingListener = null;
        }
    }
}
