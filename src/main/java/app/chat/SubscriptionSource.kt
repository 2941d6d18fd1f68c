/*
 * Subscribes a block taking a Long and Boolean, given a delay; may return null.
 */
package app.chat

import rx.Subscription

interface SubscriptionSource {
    fun subscribe(delay: Long, block: (Long, Boolean) -> Unit): Subscription?
}
