/*
 * Defines a refresh hook whose empty default lets implementers skip it.
 */
package app.recommend.ui

interface RefreshCallback {
    fun refresh() {}
}
