package agora.live;

/**
 * What AgoraLiveEngine needs to join a channel: uid, channel name, token, and optionally the
 * texture mode and the publisher role (null leaves them as they are).
 */
public class ChannelConfig {
    public final long uid;
    public final String channelName;
    public final String token;
    public final Boolean useTexture;
    public final Boolean publisher;

    public ChannelConfig(long uid, String channelName, String token, Boolean useTexture, Boolean publisher) {
        this.uid = uid;
        this.channelName = channelName;
        this.token = token;
        this.useTexture = useTexture;
        this.publisher = publisher;
    }
}
