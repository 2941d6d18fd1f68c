/*
 * Plays a raw audio resource through MediaPlayer as soon as it is constructed and lets the caller
 * stop it once. The static factories only choose looping and stream type; the short constructor
 * uses the ring stream. The released flag is shared between the constructor's failure path and
 * stop(), so a player that failed to start, or was already stopped, is never released twice.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class AudioPlayer2 {
    public MediaPlayer player;

    public boolean released;

    public AudioPlayer2(Context context, int id, boolean loop) {
        this(context, id, loop, AudioManager.STREAM_RING);
    }

    public AudioPlayer2(Context context, int id, boolean loop, int streamType) {
        AssetFileDescriptor descriptor = null;
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(streamType);
            player.setLooping(loop);

            // The resource must be stored uncompressed for openRawResourceFd to succeed; otherwise
            // the call throws and the failure path below runs.
            descriptor = context.getResources().openRawResourceFd(id);
            player.setDataSource(descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(),
                    descriptor.getLength());
            // prepare() blocks until the data is ready, so playback starts at once on the calling
            // thread.
            player.prepare();
            player.start();
            descriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (Exception ignored) {
                }
            }
            if (player != null) {
                // Marking the player as released makes a later stop() a no-op for a player that
                // never started.
                released = true;
                player.release();
            }
        }
    }

    public static AudioPlayer2 play(Context c, int id) {
        // play() always loops; use playLooped to play the sound once.
        return AudioPlayer2.playLooped(c, id, true);
    }

    public static AudioPlayer2 playLooped(Context c, int id, boolean looping) {
        return new AudioPlayer2(c, id, looping);
    }

    public static AudioPlayer2 playWithStream(Context c, int resId, boolean looping, int stream) {
        return new AudioPlayer2(c, resId, looping, stream);
    }

    public synchronized void stop() {
        try {
            if (!released) {
                // The flag is set before stopping, so a second or concurrent call skips the
                // release even if stopping throws.
                released = true;
                try {
                    if (player.isPlaying()) {
                        player.stop();
                    }
                } finally {
                    // Runs even when isPlaying() or stop() throws, so the native player is
                    // released in every case.
                    player.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
