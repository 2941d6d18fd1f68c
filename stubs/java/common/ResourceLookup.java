// Stand-in for the liveness SDK's raw-resource lookup by name (vendored under the renamed packages
// "common" and "utils" (ConfigStore2); one class). 0 when the app has no such raw resource.
package common;

import android.content.Context;

public final class ResourceLookup {
    private final Context context;

    private ResourceLookup(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ResourceLookup getInstance(Context context) {
        return new ResourceLookup(context);
    }

    public int getResourceId(String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }
}
