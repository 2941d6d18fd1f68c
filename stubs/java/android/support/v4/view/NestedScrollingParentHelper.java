// Stand-in for the Android Support Library class that SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel,
// a support-library build) links against; the app itself uses androidx.
// The androidx helper under the support name.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
