package com.zebra.p2p;

import androidx.annotation.Keep;

import app.base.BaseAppContext;
import app.p2p.CallOverlayManager;
import app.p2p.IncomingCallReceiver;

import com.sankuai.waimai.router.annotation.RouterService;

@Keep
@RouterService(interfaces = BaseAppContext.class, key = "p2p_app", singleton = true)
public class P2PApplication extends BaseAppContext  {


    @Override
    public void onCreate() {
        super.onCreate();
        // The overlay manager is reset each time this module context is created.
        CallOverlayManager.getInstance().reset();
        // Incoming invites and matches arrive over the long link whichever screen is open.
        IncomingCallReceiver.register();
    }
}
