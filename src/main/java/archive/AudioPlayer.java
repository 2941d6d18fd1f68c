package archive;

import android.media.MediaPlayer;

/**
 * The one player of greeting voice clips in the pickers: the current clip is held here, so any
 * screen can stop it with getInstance().stop().
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer player;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
