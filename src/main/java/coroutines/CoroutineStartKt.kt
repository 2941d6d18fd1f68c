// The kotlinx.coroutines internal declarations used below are not visible outside that library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Runs the block in the current thread with the completion's thread context installed
@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    // All later resumes use the continuation that probeCoroutineCreated returns, not completion
    // itself.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // restoreThreadContext gets oldValue in finally, so it runs even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as (Continuation<T>) -> Any?).invoke(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // The return skips the success check, so the completion is resumed only with this failure.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block will resume actualCompletion itself later; any other
    // value is the final result, so a block that returns 5 without suspending resumes with
    // success(5).
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The thread context comes from the completion's context, whatever the receiver is.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    // Otherwise the steps match startCoroutine: a throw fails the completion, and a value other
    // than COROUTINE_SUSPENDED completes it with success.
    val actualCompletion = probeCoroutineCreated(completion)
    // Unlike startCoroutine, there is no updateThreadContext or restoreThreadContext call around
    // the invoke.
    val value = try {
        (this as (Continuation<T>) -> Any?).invoke(actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // Receiver variant of the undispatched start; the block runs in the calling thread with no
    // thread-context switch.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        (this as (R, Continuation<T>) -> Any?).invoke(receiver, actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.resumeDirectly(block: (Continuation<T>) -> Any?) {
    // The block receives the probed continuation directly and must return either its result or
    // COROUTINE_SUSPENDED.
    val actualCompletion = probeCoroutineCreated(this)
    val value = try {
        block(actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs the block with this scope coroutine as its continuation and settles the result through
 * makeCompletingOnce. It returns either COROUTINE_SUSPENDED, the unboxed final value, or throws
 * the final failure.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> ScopeCoroutine<T>.withContextResult(receiver: R, block: suspend R.() -> T): Any? {
    // A throw is wrapped in CompletedExceptionally instead of escaping, so it goes through
    // makeCompletingOnce like a returned value.
    val result = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // When the block suspends, it resumes this coroutine later, so no completing is done here.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    // When makeCompletingOnce gives COMPLETING_WAITING_CHILDREN, the caller is told the call
    // suspended.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        throw state.cause
    }
    return state.unboxState()
}

/**
 * Follows the same path as withContextResult, except for a timeout that this coroutine raised
 * itself.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> ScopeCoroutine<T>.withTimeoutResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only a timeout raised by this coroutine itself falls back to the block's own result
        if (cause !is TimeoutCancellationException || cause.coroutine !== this) {
            throw cause
        }
        // If the block itself threw, its own cause is rethrown; otherwise its raw value is
        // returned, so a block that returned 7 when this coroutine timed out yields 7.
        if (result is CompletedExceptionally) {
            throw result.cause
        }
        return result
    }
    return state.unboxState()
}

/**
 * The block takes no continuation; predicate chooses which failed states are thrown as they are.
 */
fun <T> ScopeCoroutine<T>.runCatchingIf(predicate: (Throwable) -> Boolean, block: () -> Any?): Any? {
    var result = try {
        block()
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        if (predicate(state.cause)) {
            throw state.cause
        }
        // When the predicate rejects the cause, a throw from the block is rethrown; if the block
        // returned normally, its raw value is returned.
        if (result is CompletedExceptionally) {
            throw result.cause
        }
    } else {
        // Only a non-failure state passes through unboxState; the fallback path returns the raw
        // result.
        result = state.unboxState()
    }
    return result
}
