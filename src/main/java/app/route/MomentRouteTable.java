/*
 * Registers the moment screens with the router when init runs: list, messages, publishing, detail
 * and reporting. Each is mapped from a path to an activity class-name string.
 */
package app.route;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class MomentRouteTable implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("", "", "/moment_list", "com.zebra.moment.moment_list.MomentListActivity", false);
        registry.register("", "", "/moment_msg", "com.zebra.moment.msg.MomentMsgActivity", false);
        registry.register("", "", "/moment_publish", "com.zebra.moment.publish.MomentPublishActivity", false);
        registry.register("", "", "/moment_detail", "com.zebra.moment.detail.MomentDetailActivity", false);
        // This target sits in the moment package root rather than a subpackage like the others;
        // keep the string in step if it moves.
        registry.register("", "", "/report_moment", "com.zebra.moment.ReportMomentActivity", false);
    }

}
