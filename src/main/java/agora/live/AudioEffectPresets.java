package agora.live;

/** Agora voice-effect presets by the engine's recording-volume setting. */
public final class AudioEffectPresets {
    /** Agora's AUDIO_EFFECT_OFF. */
    public static final int OFF = 0x00000000;
    /** Agora's ROOM_ACOUSTICS_KTV; the room-acoustics presets follow it 0x100 apart. */
    public static final int ROOM_ACOUSTICS_KTV = 0x02010100;

    private AudioEffectPresets() {
    }

    /** The room-acoustics preset number type (1 = KTV), or off when volume is 0 or less. */
    public static int preset(int type, int volume) {
        return volume <= 0 ? OFF : ROOM_ACOUSTICS_KTV + (type - 1) * 0x100;
    }
}
