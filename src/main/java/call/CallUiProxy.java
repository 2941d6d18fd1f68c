/*
 * A process-wide VideoEngine wrapper that forwards calls to a delegate, which the constructor
 * builds with VideoEngineFactory.create(). Forwarding methods first check the delegate for null,
 * so once destroy() has run, void calls return early and boolean calls return false. destroy()
 * also clears the static instance, so the next getInstance() builds a new proxy with a new
 * delegate. The lock is taken only around delegate creation and teardown.
 */
package call;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rtc.VideoEngine;

import java.util.concurrent.locks.ReentrantLock;

public class CallUiProxy implements VideoEngine {

    /**
     * Created on demand by getInstance and set back to null by destroy.
     */
    public static CallUiProxy instance;
    /**
     * An instance lock, taken only in the constructor and in destroy; the forwarding methods read
     * the delegate without it.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Null after destroy(), which is why every forwarding method checks it before calling through.
     */
    public VideoEngine delegate;

    public CallUiProxy() {
        lock.lock();
        this.delegate = VideoEngine.VideoEngineFactory.create();
        lock.unlock();
    }

    public static CallUiProxy getInstance() {
        // Builds the proxy on first use, or again after destroy() has cleared instance; otherwise
        // returns the existing one.
        if (instance == null) {
            instance = new CallUiProxy();
        }
        return instance;
    }

    @Override
    public void setRemoteColor(float beauty, float level, float saturation) {
        if (delegate == null) {
            return;
        }
        delegate.setRemoteColor(beauty, level, saturation);
    }

    @Override
    public void setMuteListener(UserMuteListener userMuteListener) {
    }

    @Override
    public void setLocalColor(float beauty, float level, float saturation) {
        if (delegate == null) {
            return;
        }
        delegate.setLocalColor(beauty, level, saturation);
    }

    @Override
    public boolean muteLocalAudio(boolean mute) {
        // Without a delegate this returns false, so false can mean "no engine" as well as the
        // delegate's own answer.
        if (delegate == null) {
            return false;
        }
        return delegate.muteLocalAudio(mute);
    }

    @Override
    public void setSurfaceDecor(ViewGroup decorView) {
        if (delegate == null) {
            return;
        }
        delegate.setSurfaceDecor(decorView);
    }

    @Override
    public boolean isJoined() {
        // Short-circuits to false once destroyed, so the delegate is never touched.
        return delegate != null && delegate.isJoined();
    }


    @Override
    public void renderRemoteVideo(String userId, String channelId) {
    }


    @Override
    @Deprecated
    public void setMessageSink(VideoEngine.MessageSink sink) {
    }

    @Override
    public void setSecret(String secret) {
        if (delegate == null) {
            return;
        }
        delegate.setSecret(secret);
    }

    @Override
    public boolean isLocalAudioMuted() {
        if (delegate == null) {
            return false;
        }
        return delegate.isLocalAudioMuted();
    }

    @Override
    public void destroy() {
        // With the lock held, a second destroy() on the same proxy sees delegate already null, so
        // delegate.destroy() runs only once.
        lock.lock();
        if (delegate != null) {
            delegate.destroy();
            // From here on every method of this proxy is a no-op, and its boolean queries return
            // false.
            delegate = null;
        }
        // Any caller still holding this old proxy keeps getting no-ops; a fresh engine comes only
        // from calling getInstance() again.
        instance = null;
        lock.unlock();
    }

    @Override
    public boolean isConnected() {
        if (delegate == null) {
            return false;
        }
        return delegate.isConnected();
    }

    @Override
    public boolean muteLocalVideo(boolean mute) {
        if (delegate == null) {
            return false;
        }
        return delegate.muteLocalVideo(mute);
    }

    @Override
    public void setSurfaceLayoutParams(VideoEngine.SurfaceLayout<ConstraintLayout.LayoutParams> smallSurface, VideoEngine.SurfaceLayout<ConstraintLayout.LayoutParams> largeSurface) {
        if (delegate == null) {
            return;
        }
        // Both the small and the large surface layout go to the delegate in a single call.
        delegate.setSurfaceLayoutParams(smallSurface, largeSurface);
    }

    @Override
    public void joinChannel(String token, String channelId, int userId) {
        if (delegate == null) {
            return;
        }
        delegate.joinChannel(token, channelId, userId);
    }

    @Override
    public boolean isRemoteVideoMuted() {
        if (delegate == null) {
            return false;
        }
        return delegate.isRemoteVideoMuted();
    }

    @Override
    public boolean isLocalVideoMuted() {
        if (delegate == null) {
            return false;
        }
        return delegate.isLocalVideoMuted();
    }


    @Override
    public boolean muteRemoteVideo(boolean mute) {
        if (delegate == null) {
            return false;
        }
        return delegate.muteRemoteVideo(mute);
    }

    @Override
    public void leaveChannel() {
        if (delegate == null) {
            return;
        }
        delegate.leaveChannel();
    }

    @Override
    public void switchSurface() {
        if (delegate == null) {
            return;
        }
        delegate.switchSurface();
    }

    @Override
    public void setRemoteDecodedListener(RemoteDecodedListener decodedListener) {
    }

    @Override
    public void setStateListener(StateListener stateListener) {
        if (delegate == null) {
            return;
        }
        delegate.setStateListener(stateListener);
    }

    @Override
    public void enableLocalVideo(boolean enable) {
        if (delegate == null) {
            return;
        }
        delegate.enableLocalVideo(enable);
    }

    @Override
    public void setEventListener(RtcEventListener eventListener) {
        if (delegate == null) {
            return;
        }
        delegate.setEventListener(eventListener);
    }

    @Override
    public void switchCamera() {
        if (delegate == null) {
            return;
        }
        delegate.switchCamera();
    }

    @Override
    public boolean enableSpeakerphone(boolean enable) {
        if (delegate == null) {
            return false;
        }
        return delegate.enableSpeakerphone(enable);
    }

    @Override
    public void init(Context context, boolean selfView) {
        // After destroy() this returns without initialising anything, so init must go through a
        // proxy obtained from getInstance() afterwards.
        if (delegate == null) {
            return;
        }
        delegate.init(context, selfView);
    }

    @Override
    public void setVolumeListener(VolumeListener listener) {
        // Same null check as the other methods, written as a positive condition; the effect is
        // identical.
        if (delegate != null) {
            delegate.setVolumeListener(listener);
        }
    }

    @Override
    public void setVideoMode(boolean videoMode) {
        if (delegate == null) {
            return;
        }
        delegate.setVideoMode(videoMode);
    }


}
