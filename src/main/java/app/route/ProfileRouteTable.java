/*
 * Registers the profile area's screens with the router when init runs, each path mapped to an
 * activity named by class-name string. The screens cover the video, editing, the chat-setting
 * message screens, the gallery, the profile itself, order management and user reporting.
 */
package app.route;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class ProfileRouteTable implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        // 资料/编辑
        registry.register("", "", "/profile_video", "com.zebra.profile.VideoActivity", false);
        registry.register("", "", "/edit_profile", "com.zebra.profile.edit.ProfileEditActivity", false);

        // The older chat-setting screen stays reachable under its own path, while /custom_message
        // at the end of init opens ChatSettingActivity.
        registry.register("", "", "/custom_message_old", "com.zebra.profile.custom_msg.ChatSettingActivityOld", false);
        registry.register("", "", "/custom_message_edit", "com.zebra.profile.custom_msg.CustomModelEditActivity", false);

        registry.register("", "", "/profile_gallery", "com.zebra.profile.ProfileGalleryActivity", false);
        registry.register("", "", "/profile", "com.zebra.profile.ProfileActivity", false);

        // Order management and reporting sit in their own subpackages under com.zebra.profile.
        registry.register("", "", "/order_manager", "com.zebra.profile.order_manager.OrderManagerActivity", false);
        registry.register("", "", "/report_user", "com.zebra.profile.report.ReportUserActivity", false);

        registry.register("", "", "/custom_message", "com.zebra.profile.custom_msg.ChatSettingActivity", false);
    }

}
