package app.route;

import router.EventBus;
import router.RoomModel;

public class MainRouteTable implements EventBus {

    @Override
    public void registerRoutes(RoomModel registry) {
        // These targets sit outside the com.zebra packages; the compiler does not check these
        // strings.
        registry.addRoute("", "", "/main_activity", "com.valvatec.social.MainActivity", false);
        registry.addRoute("", "", "/splash_activity", "com.valvatec.social.SplashActivity", false);
        registry.addRoute("", "", "/setting", "com.valvatec.social.setting.SettingActivity", false);
        registry.addRoute("", "", "/about_activity", "com.valvatec.social.setting.AboutActivity", false);
    }
}
