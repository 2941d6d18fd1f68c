// Stand-in for the NetEase YunXin IM UIKit (corekit-im): an observer of converted SDK events. getObserverInnerSuspend wraps it into
// a NIM Observer that converts each raw event (on the given dispatcher) and delivers the result on the main
// thread; getObserverInner gives back that same wrapper so it can be unregistered.
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.Observer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class EventObserver<T> {
    private var inner: Observer<*>? = null

    abstract fun onEvent(event: T?)

    @Suppress("UNCHECKED_CAST")
    fun <R> getObserverInnerSuspend(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        transform: suspend (R?) -> T?
    ): Observer<R> {
        val o = Observer<R> { raw ->
            scope.launch {
                val converted = withContext(dispatcher) { transform(raw) }
                onEvent(converted)
            }
        }
        inner = o
        return o
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> getObserverInner(): Observer<R>? = inner as Observer<R>?

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
