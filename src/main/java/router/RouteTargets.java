package router;

import android.app.Activity;

import java.lang.reflect.Modifier;

import routeguard.ExportGuard;
import nav.ActivityClassIntentHandler;
import nav.ClassNameIntentHandler;
import routing.Interceptor;
import routing.RouteHandler;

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
     * Create a {@link RouteHandler} from a handler, an activity class or a class name of an activity.<br />
     *
     * @param target A <code>RouteHandler</code>, a non-abstract subclass of <code>Activity</code>, or a class name of an <code>Activity</code>
     * @param exported Same as the <code>AndroidManifest.xml</code> attribute <code>android:exported</code>.
     * @param interceptors Appending interceptors
     * @return A <code>RouteHandler</code> or <code>null</code> if input type is not supported
     * or the target is not a non-abstract activity class.
     */
    public static RouteHandler createHandler(Object target, boolean exported, Interceptor... interceptors) {
        RouteHandler routeHandler = toRouteHandler(target);
        if (routeHandler != null) {
            // The export guard is added before the caller's interceptors, so it runs ahead of them
            // on non-exported targets.
            if (!exported) {
                routeHandler.addInterceptor(ExportGuard.INSTANCE);
            }
            routeHandler.addInterceptors(interceptors);
        }

        return routeHandler;
    }

    public static RouteHandler toRouteHandler(Object target) {
        // Checked in order: handler, class-name String, activity Class. Anything else, including a
        // non-activity Class, gives null.
        if (target instanceof RouteHandler) {
            return (RouteHandler) target;
        } else if (target instanceof String) {
            // The class name is not checked here.
            return new ClassNameIntentHandler((String) target);
        } else if (target instanceof Class && isActivityClass((Class<?>) target)) {
            return new ActivityClassIntentHandler((Class<?>) target);
        }
        return null;
    }
}
