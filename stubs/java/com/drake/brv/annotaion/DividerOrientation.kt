// Stand-in for BRV (com.drake.brv): which way a divider runs. HORIZONTAL puts it below each item,
// VERTICAL beside each item, GRID both.
package com.drake.brv.annotaion

enum class DividerOrientation {
    HORIZONTAL, VERTICAL, GRID
}
