/*
 * Registers the app shell's main, splash, settings and about screens as router paths, each mapped
 * to an activity by class-name string.
 */
package app.route;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class MainRouteTable implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("", "", "/main_activity", "com.valvatec.social.MainActivity", false);
        registry.register("", "", "/splash_activity", "com.valvatec.social.SplashActivity", false);
        // Settings and about live in the setting subpackage, so moving them means editing these
        // strings.
        registry.register("", "", "/setting", "com.valvatec.social.setting.SettingActivity", false);
        registry.register("", "", "/about_activity", "com.valvatec.social.setting.AboutActivity", false);
    }
}
