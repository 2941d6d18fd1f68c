// Stand-in for the Android Support Library class that SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel,
// a support-library build) links against; the app itself uses androidx.
// Only tested with instanceof: the app's pagers are androidx ones.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
