package io.agora.rtc;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The other side's device in a test: the peer the test plays joins or leaves the channel the app's
 * engine is in, and the app's engine reports it as the RTC cloud would.
 */
public final class RemotePeer {
    private RemotePeer() { }

    @SuppressWarnings("unchecked")
    private static List<IRtcEngineEventHandler> handlers() throws Exception {
        Field f = RtcEngine.class.getDeclaredField("instance");
        f.setAccessible(true);
        RtcEngine engine = (RtcEngine) f.get(null);
        if (engine == null) throw new IllegalStateException("no engine: the app has not joined a channel");
        Field h = RtcEngine.class.getDeclaredField("handlers");
        h.setAccessible(true);
        return (List<IRtcEngineEventHandler>) h.get(engine);
    }

    public static void join(long uid) throws Exception {
        for (IRtcEngineEventHandler h : handlers()) h.onUserJoined((int) uid, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void leave(long uid) throws Exception {
        for (IRtcEngineEventHandler h : handlers()) h.onUserOffline((int) uid, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
