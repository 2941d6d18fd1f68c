package app.chat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.sankuai.waimai.router.annotation.RouterService;

/**
 * The chat connection as a Disconnectable: disconnect() logs the IM account out (the login screens
 * call it to tear down the previous session).
 */
@RouterService(interfaces = Disconnectable.class, singleton = true)
public class ImDisconnector implements Disconnectable {
    @Override
    public void disconnect() {
        NIMClient.getService(AuthService.class).logout();
    }
}
