// Stand-in for the Android Support Library class that SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel,
// a support-library build) links against; the app itself uses androidx.
// Only tested with instanceof: the app's coordinator layouts are androidx ones.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
