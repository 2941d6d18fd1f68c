/*
 * Subscribes a Callback2 of any type T, returning an rx Subscription or null.
 */
package app.chat

import rx.Subscription

interface SubscriptionFactory {
    fun <T> subscribeTo(callback: Callback2<T>): Subscription?
}
