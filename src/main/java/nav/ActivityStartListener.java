package nav;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriRequest;

/**
 * Callers must handle ActivityNotFoundException and SecurityException as well as the boolean
 * result.
 */
public interface ActivityStartListener {

    /**
     * @param request 导航请求
     * @param intent  导航Intent
     * @throws ActivityNotFoundException 打不开activity
     * @throws SecurityException         activity当前不可打开
     */
    boolean tryStart(@NonNull UriRequest request, @NonNull Intent intent) throws ActivityNotFoundException, SecurityException;
}
