// resumeCancellableWith is marked @InternalCoroutinesApi, which needs an opt-in
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

// Resumes the completion with the failure and rethrows it to the caller
fun resumeWithExceptionSafely(continuation: Continuation<*>, cause: Throwable) {
    // Every catch block below calls this, so the exception is passed to the completion and then
    // also propagates out of the wrapper that caught it.
    continuation.resumeWith(Result.failure(cause))
    throw cause
}

/**
 * Nothing is returned; a throw from block fails the completion and then escapes to the caller.
 */
fun invokeSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithExceptionSafely(completion, e)
    }
}

/**
 * The coroutine is built without interception, wrapped by the context's interceptor, and started
 * with Unit through resumeCancellableWith. A throw from any of these steps goes to the completion.
 */
@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithExceptionSafely(completion, e)
    }
}

/**
 * Same start path as the receiver-less version; receiver becomes the block's this, and
 * onCancellation, which defaults to null, is passed on to resumeCancellableWith.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithExceptionSafely(completion, e)
    }
}

/**
 * Starts an already-created continuation through its interceptor; a failure goes to completion,
 * not to the continuation that was being resumed.
 */
fun resumeUnitSafely(continuation: Continuation<Unit>, completion: Continuation<*>) {
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithExceptionSafely(completion, e)
    }
}
