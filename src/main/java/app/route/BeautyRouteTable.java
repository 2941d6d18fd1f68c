/*
 * Registers two beauty screens with the router, each mapped from a path to an activity class-name
 * string when init runs.
 */
package app.route;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class BeautyRouteTable implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("", "", "/beauty_settings", "com.valvatec.social.setting.beauty.BeautySettingActivity",
                false);
        // This target sits outside the com.valvatec.social package tree used above.
        registry.register("", "", "/beauty", "com.solsarel.ht_effect.BeautyActivity",
                false);
    }
}
