// Stand-in for BRV (com.drake.brv): a model that binds its own row; BindingAdapter calls onBind for
// it on every bind.
package com.drake.brv.item

import com.drake.brv.BindingAdapter

interface ItemBind {
    fun onBind(holder: BindingAdapter.BindingViewHolder)
}
