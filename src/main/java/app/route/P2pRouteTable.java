/*
 * Registers the peer-to-peer call screens with the router when init runs: settlement, call
 * notification, incoming call, dispatch and match preparation. Each maps a path to an activity by
 * class name.
 */
package app.route;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class P2pRouteTable implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("", "", "/p2p_settlement", "com.zebra.p2p.ui.ZbSettlementActivity", false);
        registry.register("", "", "/call_notify", "com.zebra.p2p.ui.CallNotifyActivity", false);
        // Unlike its snake_case neighbours this path is camelCase, and callers must use exactly
        // /p2pCallReceive.
        registry.register("", "", "/p2pCallReceive", "com.zebra.p2p.ui.FloatP2pReceiveActivity", false);
        registry.register("", "", "/p2p_dispatch", "com.zebra.p2p.ui.ZbP2pDispatchActivity", false);
        registry.register("", "", "/p2p_prepare_matching", "com.zebra.p2p.ui.ZbP2pPrepareMatchingActivity", false);
    }
}
