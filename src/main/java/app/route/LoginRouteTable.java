package app.route;

import router.EventBus;
import router.RoomModel;

/**
 * Each path maps to one activity through its fully qualified class name string.
 */
public class LoginRouteTable implements EventBus {

    @Override
    public void registerRoutes(RoomModel registry) {
        registry.addRoute("", "", "/phone_login", "com.zebra.login.sms_login.PhoneLoginActivity", false);
        registry.addRoute("", "", "/login", "com.zebra.login.LoginActivity", false);
    }

}
