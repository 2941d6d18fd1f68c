package router;

import android.app.Activity;

import java.lang.reflect.Modifier;

import com.sankuai.waimai.router.common.NotExportedInterceptor;
import nav.ActivityClassIntentHandler;
import nav.ClassNameIntentHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriHandler;

public class RouteTargets {
    /**
     * Abstract classes are rejected because they cannot be started as activities.
     */
    public static boolean isActivityClass(Class<?> c) {
        return c != null &&
                Activity.class.isAssignableFrom(c) &&
                !Modifier.isAbstract(c.getModifiers());
    }

    /**
     * Create a {@link UriHandler} from a handler, an activity class or a class name of an activity.<br />
     *
     * @param target A <code>UriHandler</code>, a non-abstract subclass of <code>Activity</code>, or a class name of an <code>Activity</code>
     * @param exported Same as the <code>AndroidManifest.xml</code> attribute <code>android:exported</code>.
     * @param interceptors Appending interceptors
     * @return A <code>UriHandler</code> or <code>null</code> if input type is not supported
     * or the target is not a non-abstract activity class.
     */
    public static UriHandler createHandler(Object target, boolean exported, UriInterceptor... interceptors) {
        UriHandler routeHandler = toRouteHandler(target);
        if (routeHandler != null) {
            // The export guard is added before the caller's interceptors, so it runs ahead of them
            // on non-exported targets.
            if (!exported) {
                routeHandler.addInterceptor(NotExportedInterceptor.INSTANCE);
            }
            routeHandler.addInterceptors(interceptors);
        }

        return routeHandler;
    }

    public static UriHandler toRouteHandler(Object target) {
        // Checked in order: handler, class-name String, activity Class. Anything else, including a
        // non-activity Class, gives null.
        if (target instanceof UriHandler) {
            return (UriHandler) target;
        } else if (target instanceof String) {
            // The class name is not checked here.
            return new ClassNameIntentHandler((String) target);
        } else if (target instanceof Class && isActivityClass((Class<?>) target)) {
            return new ActivityClassIntentHandler((Class<? extends Activity>) target);
        }
        return null;
    }
}
