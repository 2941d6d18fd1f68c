// Stand-in for the Agora RTC SDK's DataStreamConfig (v3 API): settings holder.
package io.agora.rtc.models;

public class DataStreamConfig {
    public boolean syncWithAudio;
    public boolean ordered;
}
