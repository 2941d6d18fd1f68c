package router;

import android.content.Intent;

import androidx.annotation.NonNull;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Activity路由的跳转实现，{@link Router#launch(UriRequest, Intent)} 最终调用此接口完成Activity跳转。<br />
 * 如果需要替换，可以使用{@link Router#setLauncher(ActivityLauncher)}。
 * <br /><br />
 * The Activity routing interface <br />
 * Used by {@link Router#launch(UriRequest, Intent)} <br />
 * How to set->{@link Router#setLauncher(ActivityLauncher)}
 */
public interface ActivityLauncher {

    /**
     * All extra keys share this prefix so they do not collide with the caller's own extras.
     */
    String PREFIX = "com.sankuai.waimai.router.activity.";

    String EXTRA_ANIMATION = PREFIX + "animation";
    String EXTRA_OPTIONS = PREFIX + "options";
    String EXTRA_FLAGS = PREFIX + "flags";
    String EXTRA_LIMIT_PACKAGE = PREFIX + "limit_package";
    String EXTRA_START_ACTION = PREFIX + "start_activity_action";
    String EXTRA_STARTED_ACTIVITY = PREFIX + "started_activity";
    String EXTRA_INTENT_EXTRAS = PREFIX + "intent_extra";
    String EXTRA_REQUEST_CODE = PREFIX + "request_code";

    /**
     * Values stating whether a launch starts a new activity or reuses one.
     */
    int LAUNCH_MODE_NEW = 1;
    int LAUNCH_MODE_REUSE = 2;

    /**
     * 使用此启动器跳转Activity
     *
     * @param request 路由请求
     * @param intent  启动Activity的Intent Intent that will be used to start a new activity
     * @return 启动结果码
     */
    int launch(@NonNull UriRequest request, @NonNull Intent intent);
}
