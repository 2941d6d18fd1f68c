package app.route;

import router.EventBus;
import router.RoomModel;

/**
 * Class names are plain strings, so a moved activity needs this table edited too.
 */
public class P2pRouteTable implements EventBus {

    @Override
    public void registerRoutes(RoomModel registry) {
        registry.addRoute("", "", "/p2p_settlement", "com.zebra.p2p.ui.ZbSettlementActivity", false);
        registry.addRoute("", "", "/call_notify", "com.zebra.p2p.ui.CallNotifyActivity", false);
        // This path is camelCase, unlike the others; callers must use this exact spelling.
        registry.addRoute("", "", "/p2pCallReceive", "com.zebra.p2p.ui.FloatP2pReceiveActivity", false);
        registry.addRoute("", "", "/p2p_dispatch", "com.zebra.p2p.ui.ZbP2pDispatchActivity", false);
        registry.addRoute("", "", "/p2p_prepare_matching", "com.zebra.p2p.ui.ZbP2pPrepareMatchingActivity", false);
    }
}
