// Stand-in for the Android Support Library class that SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel,
// a support-library build) links against; the app itself uses androidx.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
