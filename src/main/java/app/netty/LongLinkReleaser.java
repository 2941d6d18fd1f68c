package app.netty;

import com.sankuai.waimai.router.annotation.RouterService;

import app.chat.Releasable;

/**
 * The long link as the Releasable the login screens free when a new session starts: its rooms,
 * listeners and socket go; the next session's start brings it up again.
 */
@RouterService(interfaces = Releasable.class, singleton = true)
public class LongLinkReleaser implements Releasable {
    @Override
    public void release() {
        CallingView.getInstance().reset();
    }
}
