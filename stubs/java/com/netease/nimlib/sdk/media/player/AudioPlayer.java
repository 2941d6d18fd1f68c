// Stand-in for the NetEase NIM IM SDK: audio-clip player. No audio output here: start() reports onPrepared, then
// onCompletion after a short delay; a missing file or url reports onError.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class AudioPlayer {
    /** Length of a stand-in playback, in ms. */
    public static long playDurationMs = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPlayListener listener;
    private String dataSource;
    private boolean playing;
    private final Runnable complete = () -> {
        playing = false;
        if (listener != null) listener.onCompletion();
    };

    public AudioPlayer(Context context) {
        this(context, null, null);
    }

    public AudioPlayer(Context context, String filePath, OnPlayListener listener) {
        this.dataSource = filePath;
        this.listener = listener;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    /**
     * audioStreamType is ignored in this stub, while the SDK's player plays on the Android audio
     * stream it names.
     */
    public void start(int audioStreamType) {
        main.removeCallbacks(complete);
        String src = dataSource;
        boolean ok = src != null && !src.isEmpty() && (src.contains("://") || new File(src).exists());
        if (!ok) {
            playing = false;
            main.post(() -> { if (listener != null) listener.onError("no audio source"); });
            return;
        }
        playing = true;
        main.post(() -> {
            if (!playing) return;
            if (listener != null) {
                listener.onPrepared();
                listener.onPlaying(0);
            }
        });
        main.postDelayed(complete, playDurationMs);
    }

    public void stop() {
        if (playing) {
            playing = false;
            main.removeCallbacks(complete);
            if (listener != null) listener.onInterrupt();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        // Always 0 in this stub, whereas the SDK's player reports how far playback has gone.
        return 0;
    }
}
