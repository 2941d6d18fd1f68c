/*
 * Registers the verification centre and named verification screens with the router, each mapped
 * from a path to an activity class-name string when init runs.
 */
package app.route;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class VerifyRouteTable implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("", "", "/verify_center", "com.zebra.verify.ui.VerifyCenterActivity", false);
        registry.register("", "", "/named_verify", "com.zebra.verify.ui.NamedVerifyActivity", false);
    }
}
