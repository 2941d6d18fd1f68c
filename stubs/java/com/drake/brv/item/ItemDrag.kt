// Stand-in for BRV (com.drake.brv): a model whose row may be dragged. itemOrientationDrag holds the
// ItemTouchHelper direction flags (UP|DOWN = 3, all four = 15; 0 = no drag), read by
// DefaultItemTouchCallback.
package com.drake.brv.item

interface ItemDrag {
    var itemOrientationDrag: Int
}
