/*
 * Walks a context's ContextWrapper chain until it reaches an Activity, and returns null if the
 * chain ends first. The two FragmentActivity lookups narrow that result and give null for a plain
 * Activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

/**
 * Finds the activity behind a context (views and dialogs often hold a ContextWrapper).
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // A context that is neither an Activity nor a wrapper ends the loop, so the method
            // returns null.
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    public static FragmentActivity activityToFragmentActivity(Activity activity) {
        // A plain Activity yields null here, not a cast error.
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public static FragmentActivity getActivity(Context context) {
        return activityToFragmentActivity(scanForActivity(context));
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        return getActivity(context);
    }
}
