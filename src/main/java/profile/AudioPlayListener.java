package profile;

import com.netease.nimlib.sdk.media.player.OnPlayListener;

/**
 * Adapter of the IM SDK's {@link OnPlayListener} with empty defaults: callers override only the
 * callbacks they need (onCompletion, onError, onPlaying).
 */
public abstract class AudioPlayListener implements OnPlayListener {
    @Override
    public void onPrepared() {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onPlaying(long curPosition) {
    }
}
