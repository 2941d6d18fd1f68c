// Stand-in for the Android Support Library class that SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel,
// a support-library build) links against; the app itself uses androidx.
// Only tested with instanceof: androidx views do not implement it.
package android.support.v4.view;

public interface ScrollingView {
}
