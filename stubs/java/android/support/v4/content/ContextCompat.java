// Stand-in for the Android Support Library class that SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel,
// a support-library build) links against; the app itself uses androidx.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
