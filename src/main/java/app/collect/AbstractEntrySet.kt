/*
 * Provides a base entry set whose final contains and remove delegate to containsEntry and
 * removeEntry. Subclasses supply the matching rule and may replace removal. The default removal
 * casts the entry to E and uses the inherited set removal.
 */
package app.collect

import kotlin.collections.AbstractMutableSet

internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    abstract fun matchesEntry(entry: Map.Entry<K?, V?>): Boolean

    fun containsEntry(element: E): Boolean {
        return matchesEntry(element)
    }

    @Suppress("UNCHECKED_CAST")
    open fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        return super.remove(entry as E)
    }

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
