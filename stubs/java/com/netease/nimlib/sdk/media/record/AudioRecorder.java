// Stand-in for the NetEase NIM IM SDK: voice recorder. No microphone here: a recording writes a small placeholder
// file (silence, not audio data) in the app cache; its length is the wall-clock time between start and
// completion, and maxDuration (seconds) ends it with onRecordReachedMaxTime.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;
    private long startTime;
    private boolean recording;
    private final Runnable maxReached = new Runnable() {
        @Override
        public void run() {
            if (recording && callback != null) callback.onRecordReachedMaxTime(maxDuration);
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType != null ? recordType : RecordType.AAC;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) return;
        if (callback != null) callback.onRecordReady();
        try {
            File dir = new File(context.getCacheDir(), "audio");
            dir.mkdirs();
            file = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[64]);
            }
        } catch (Exception e) {
            if (callback != null) callback.onRecordFail();
            return;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        if (callback != null) callback.onRecordStart(file, recordType);
        if (maxDuration > 0) main.postDelayed(maxReached, maxDuration * 1000L);
    }

    public void completeRecord(boolean cancel) {
        if (!recording) return;
        recording = false;
        main.removeCallbacks(maxReached);
        long length = System.currentTimeMillis() - startTime;
        if (cancel) {
            if (file != null) file.delete();
            if (callback != null) callback.onRecordCancel();
        } else if (callback != null) {
            callback.onRecordSuccess(file, length, recordType);
        }
    }

    public void handleEndRecord(boolean isSuccess, int duration) {
        if (!recording) return;
        recording = false;
        main.removeCallbacks(maxReached);
        if (isSuccess && callback != null) {
            callback.onRecordSuccess(file, duration > 0 ? duration * 1000L : System.currentTimeMillis() - startTime, recordType);
        } else if (callback != null) {
            callback.onRecordFail();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public void destroyAudioRecorder() {
        recording = false;
        main.removeCallbacks(maxReached);
    }
}
