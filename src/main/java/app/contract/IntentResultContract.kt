/*
 * Maps a typed input to an Intent, and a result code with an optional Intent to a typed output;
 * getSynchronousResult returns null unless a subclass overrides it.
 */
package app.contract

import android.content.Context
import android.content.Intent

abstract class IntentResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? = null

    class SyncResult<T>(private val value: T) {
        fun getValue(): T = value
    }
}
