/*
 * Keeps one process-wide manager that lazily creates a single AgoraLiveEngine as handler and
 * separately stores an engine set from outside. The first getOrCreateHandler call builds the
 * handler, and later calls return the same one. reset destroys the handler and clears both fields,
 * so the next getOrCreateHandler builds a new one.
 */
package agora.live;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngineManager {
    public AgoraLiveEngine handler;
    public RtcEngine2 engine;

    public static RtcEngineManager getInstance() {
        return InstanceHolder.instance;
    }

    public void reset() {
        destroyEngine();
        this.engine = null;
        this.handler = null;
    }

    /**
     * The null check lets destroyEngine run before any handler exists.
     */
    public final void destroyEngineInstance(RtcEngine2 rtcEngine) {
        if (rtcEngine != null) {
            rtcEngine.destroy();
        }
    }

    public void destroyEngine() {
        destroyEngineInstance(this.handler);
    }

    public RtcEngine2<LiveTranscoding, VideoCanvas, AgoraVideoFrame, VideoEncoderConfiguration> getOrCreateHandler() {
        if (this.handler == null) {
            this.handler = new AgoraLiveEngine();
        }
        return this.handler;
    }

    public RtcEngine2 getEngine() {
        return this.engine;
    }

    public void setEngine(RtcEngine2 engine) {
        this.engine = engine;
    }

    public static class InstanceHolder {
        public static RtcEngineManager instance = new RtcEngineManager();
    }
}
