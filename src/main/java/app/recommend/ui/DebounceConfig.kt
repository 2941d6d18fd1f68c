/*
 * Sets the minimum gap, in milliseconds, between accepted debounced clicks.
 */
package app.recommend.ui

val debounceIntervalMillis: Long = 500L
