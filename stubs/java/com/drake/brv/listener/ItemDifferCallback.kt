// Stand-in for BRV (com.drake.brv): how setDifferModels compares old and new models (DiffUtil).
// By default: the same item when equal, same contents when equal, no payload.
package com.drake.brv.listener

interface ItemDifferCallback {
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return null
    }

    companion object DEFAULT : ItemDifferCallback
}
