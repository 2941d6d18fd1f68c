package app.route;

import router.EventBus;
import router.RoomModel;

/**
 * Registers verification screens; class names are strings, so the compiler won't catch a rename.
 */
public class VerifyRouteTable implements EventBus {

    @Override
    public void registerRoutes(RoomModel registry) {
        registry.addRoute("", "", "/verify_center", "com.zebra.verify.ui.VerifyCenterActivity", false);
        registry.addRoute("", "", "/named_verify", "com.zebra.verify.ui.NamedVerifyActivity", false);
    }
}
