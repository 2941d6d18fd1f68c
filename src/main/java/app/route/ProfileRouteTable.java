package app.route;

import router.EventBus;
import router.RoomModel;

/**
 * Every route passes two empty strings and false; only the path and class name vary.
 */
public class ProfileRouteTable implements EventBus {

    @Override
    public void registerRoutes(RoomModel registry) {
        // 资料/编辑
        registry.addRoute("", "", "/profile_video", "com.zebra.profile.VideoActivity", false);
        registry.addRoute("", "", "/edit_profile", "com.zebra.profile.edit.ProfileEditActivity", false);

        // The old and new custom-message screens keep separate paths, so both stay reachable.
        registry.addRoute("", "", "/custom_message_old", "com.zebra.profile.custom_msg.ChatSettingActivityOld", false);
        registry.addRoute("", "", "/custom_message_edit", "com.zebra.profile.custom_msg.CustomModelEditActivity", false);

        registry.addRoute("", "", "/profile_gallery", "com.zebra.profile.ProfileGalleryActivity", false);
        registry.addRoute("", "", "/profile", "com.zebra.profile.ProfileActivity", false);

        registry.addRoute("", "", "/order_manager", "com.zebra.profile.order_manager.OrderManagerActivity", false);
        registry.addRoute("", "", "/report_user", "com.zebra.profile.report.ReportUserActivity", false);

        registry.addRoute("", "", "/custom_message", "com.zebra.profile.custom_msg.ChatSettingActivity", false);
    }

}
