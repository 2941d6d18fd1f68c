// Stand-in for the Agora RTC SDK's audio effect manager (v3 API): no audio here; calls answer 0.
package io.agora.rtc;

public class IAudioEffectManager {
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        return filePath != null ? 0 : -2;
    }

    public int stopAllEffects() {
        return 0;
    }
}
