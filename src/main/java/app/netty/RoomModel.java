package app.netty;

/**
 * A room joined on the long link: kept by CallingView until leaveGroup, and authenticated again
 * on every reconnect.
 */
public class RoomModel {
    public final long groupId;
    public final long streamId;
    public final int mType;

    public RoomModel(long groupId, long streamId, int mType) {
        this.groupId = groupId;
        this.streamId = streamId;
        this.mType = mType;
    }
}
