package agora.live;

import android.graphics.Rect;

/**
 * Per-user entry in the map given to updateUserStates.
 */
public class UserVideoState {
    public Rect region;
    public int uid;
    public boolean muted;
    public long lastUpdateTime;
}
