/*
 * Plays a raw resource through MediaPlayer as soon as a RingtonePlayer is constructed. The player
 * has no separate start step. The static factories only choose looping and the audio stream. stop
 * ends playback and releases the player once, after which the object cannot play again.
 */
package app.p2p;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Encapsulates the code to play ringtones.
 */
public class RingtonePlayer {

    public MediaPlayer mediaPlayer;

    public boolean released;

    /**
     * Defaults to the ringtone stream, so volume follows the ring volume setting.
     */
    public RingtonePlayer(Context context, int resid, boolean isloop) {
        this(context, resid, isloop, AudioManager.STREAM_RING);
    }

    public RingtonePlayer(Context context, int resid, boolean isloop, int audiostream) {
        // Any failure during setup is printed and swallowed, so the constructor still returns an
        // object whose player may be unprepared or null.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(audiostream);
            mediaPlayer.setLooping(isloop);
            AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(resid);
            try {
                // Only the resource's slice of the file is used: the descriptor's start offset and
                // length, not the whole file it points into.
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength());
                // prepare blocks the calling thread until the player is ready, then playback
                // starts at once.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } finally {
                // The descriptor is closed whether or not prepare and start succeed, because the
                // player no longer needs it after prepare.
                assetFileDescriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放
     * @param context 上下文
     * @param resId resource identifier
     * @return 创建成功的播放对象
     */
    public static RingtonePlayer play(Context context, int resId) {
        // play always loops, so the sound continues until stop is called.
        return create(context, resId, true);
    }

    public static RingtonePlayer create(Context context, int resId, boolean isLoop) {
        return new RingtonePlayer(context, resId, isLoop);
    }

    public static RingtonePlayer playOnStream(Context context, int resId, boolean isLoop, int audioStream) {
        return new RingtonePlayer(context, resId, isLoop, audioStream);
    }

    /**
     * synchronized so that two threads calling stop cannot both pass the released check.
     */
    public synchronized void stop() {
        try {
            // Playback is stopped only while the player is still playing; the player is always released.
            // released is set first, so a second call never stops or releases twice.
            if (!released) {
                released = true;
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                } finally {
                    mediaPlayer.release();
                }
            }
        } catch (Exception e) {
            // Errors while stopping, including a null player left by a failed constructor, are
            // printed and ignored.
            e.printStackTrace();
        }
    }
}
