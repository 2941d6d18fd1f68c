package app.route;

import router.EventBus;
import router.RoomModel;

/**
 * Class names are strings, so the compiler won't catch a moved activity.
 */
public class MomentRouteTable implements EventBus {

    @Override
    public void registerRoutes(RoomModel registry) {
        registry.addRoute("", "", "/moment_list", "com.zebra.moment.moment_list.MomentListActivity", false);
        registry.addRoute("", "", "/moment_msg", "com.zebra.moment.msg.MomentMsgActivity", false);
        registry.addRoute("", "", "/moment_publish", "com.zebra.moment.publish.MomentPublishActivity", false);
        registry.addRoute("", "", "/moment_detail", "com.zebra.moment.detail.MomentDetailActivity", false);
        // The report screen sits in the moment package root, unlike the subpackaged screens above.
        registry.addRoute("", "", "/report_moment", "com.zebra.moment.ReportMomentActivity", false);
    }

}
