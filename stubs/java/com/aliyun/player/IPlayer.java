// Stand-in for the Aliyun player SDK's IPlayer: state constants, scale modes, listener interfaces and the
// player calls the app makes. No decoding here (see AliPlayerFactory).
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {
    int unknow = -1;
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnPreparedListener { void onPrepared(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    void setTraceId(String traceId);
    void setOnErrorListener(OnErrorListener l);
    void setOnPreparedListener(OnPreparedListener l);
    void setOnCompletionListener(OnCompletionListener l);
    void setOnInfoListener(OnInfoListener l);
    void setOnRenderingStartListener(OnRenderingStartListener l);
    void setOnStateChangedListener(OnStateChangedListener l);
    void setOnLoadingStatusListener(OnLoadingStatusListener l);
    void setSurface(Surface surface);
    void surfaceChanged();
    void setScaleMode(ScaleMode mode);
    void setAutoPlay(boolean autoPlay);
    void setLoop(boolean loop);
    void setMute(boolean mute);
    void setDataSource(UrlSource source);
    void prepare();
    void start();
    void pause();
    void stop();
    void release();
}
