package app.route;

import router.EventBus;
import router.RoomModel;

public class BeautyRouteTable implements EventBus {

    @Override
    public void registerRoutes(RoomModel registry) {
        // Target sits outside the other tables' package root; keep this string matching the
        // class's full name.
        registry.addRoute("", "", "/beauty_settings", "com.solsarel.ht_effect.SampleCameraActivity",
                false);
        registry.addRoute("", "", "/beauty", "com.solsarel.ht_effect.BeautyActivity",
                false);
    }
}
