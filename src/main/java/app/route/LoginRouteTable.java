/*
 * Registers the phone-login and general login paths with the router, each mapped by fully
 * qualified class name to an activity when init runs.
 */
package app.route;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class LoginRouteTable implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("", "", "/phone_login", "com.zebra.login.sms_login.PhoneLoginActivity", false);
        registry.register("", "", "/login", "com.zebra.login.LoginActivity", false);
    }

}
