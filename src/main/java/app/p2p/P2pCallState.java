/*
 * Holds one lazily created shared object with the current stream id and an int state. The getters
 * and setters for both fields are synchronized, while isBusy reads state without the lock. Callers
 * keep the value by calling setStreamId and setState and read it back through getInstance.
 */
package app.p2p;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * P2P 通话单例 - 管理 streamId 与 state
 */
public class P2pCallState {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RINGING = 1;
    public static final int STATE_CONNECTED = 2;

    public static final int MODE_QUEUED = 16;
    public static final int MODE_PENDING = 32;
    public static final int MODE_LARGE_TIMEOUT = 0x1000;

    /**
     * Held by streamId until setStreamId is called with a real id.
     */
    public static final long NO_STREAM_ID = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateSource {
    }

    public static P2pCallState instance;
    public long streamId = NO_STREAM_ID;
    public int state = STATE_IDLE;

    /**
     * The instance is created on first call with no locking; later calls return the same object.
     */
    public static P2pCallState getInstance() {
        if (instance == null) {
            instance = new P2pCallState();
        }
        return instance;
    }

    public synchronized long getStreamId() {
        return streamId;
    }

    public synchronized int getState() {
        return state;
    }

    /**
     * Values are compared for equality, not tested as bit flags: 1, 2, 16 and 32 are busy, while
     * 0, 0x1000 and a combined value such as 16 | 32 = 48 all give false.
     */
    public boolean isBusy() {
        return state == STATE_CONNECTED
                || state == STATE_RINGING
                || state == MODE_QUEUED
                || state == MODE_PENDING;
    }

    public synchronized void setStreamId(long newStreamId) {
        streamId = newStreamId;
    }

    public synchronized void setState(int newState) {
        state = newState;
    }
}
