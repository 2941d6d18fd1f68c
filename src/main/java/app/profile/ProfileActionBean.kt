/*
 * Profile action row data; showRedDot is mutable and defaults to false.
 */
package app.profile

data class ProfileActionBean(
    val action: String,
    val name: String,
    val iconId: Int,
    var showRedDot: Boolean = false
)
