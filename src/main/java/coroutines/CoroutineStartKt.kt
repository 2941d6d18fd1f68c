package coroutines

import app.queue.n0_2
import kotlinx.coroutines.TimeoutCancellationException
import ys.e0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Runs the block in the current thread with the completion's thread context installed
@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    // Both the result and any failure go to actualCompletion, never straight to completion.
    val actualCompletion = rr.a(completion)
    val value = try {
        val context = completion.context
        // ft.a gets oldValue in finally, so it runs even when the block throws.
        val oldValue = ft.c(context, null)
        try {
            (this as (Continuation<T>) -> Any?).invoke(actualCompletion)
        } finally {
            ft.a(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension becomes a failed result, and the function returns
        // normally.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On COROUTINE_SUSPENDED the block resumes actualCompletion itself later, so resuming here as
    // well would resume it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    val actualCompletion = rr.a(completion)
    val value = try {
        val context = completion.context
        val oldValue = ft.c(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, actualCompletion)
        } finally {
            ft.a(context, oldValue)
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
    val actualCompletion = rr.a(completion)
    // Unlike startCoroutine, there is no ft.c or ft.a call around the invoke.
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
    val actualCompletion = rr.a(completion)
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
    val actualCompletion = rr.a(this)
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

@Suppress("UNCHECKED_CAST")
fun <T, R> n0_2<T>.withContextResult(receiver: R, block: suspend R.() -> T): Any? {
    // A throw is wrapped in e0_2 instead of escaping, so it goes through Z0 like a returned value.
    val result = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        e0_2(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = Z0(result)
    // When Z0 gives ys.b, the caller is told the call suspended.
    if (state === ys.b) {
        return COROUTINE_SUSPENDED
    }
    if (state is e0_2) {
        throw state.a
    }
    return ys.o(state)
}

@Suppress("UNCHECKED_CAST")
fun <T, R> n0_2<T>.withTimeoutResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        e0_2(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = Z0(result)
    if (state === ys.b) {
        return COROUTINE_SUSPENDED
    }
    if (state is e0_2) {
        val cause = state.a
        // Only a timeout raised by this coroutine itself falls back to the block's own result
        if (cause !is TimeoutCancellationException || cause.a !== this) {
            throw cause
        }
        // For this coroutine's own timeout the block's result is used: a caught failure is
        // rethrown, anything else is returned as is.
        if (result is e0_2) {
            throw result.a
        }
        return result
    }
    return ys.o(state)
}

/**
 * When predicate is true the state's cause is rethrown. When it is false, the block's own result
 * is used, as in withTimeoutResult.
 */
fun <T> n0_2<T>.runCatchingIf(predicate: (Throwable) -> Boolean, block: () -> Any?): Any? {
    var result = try {
        block()
    } catch (e: Throwable) {
        e0_2(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = Z0(result)
    if (state === ys.b) {
        return COROUTINE_SUSPENDED
    }
    if (state is e0_2) {
        if (predicate(state.a)) {
            throw state.a
        }
        if (result is e0_2) {
            throw result.a
        }
    } else {
        // Only a non-failure state passes through ys.o; the fallback path returns the raw result.
        result = ys.o(state)
    }
    return result
}
