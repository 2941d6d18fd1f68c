/*
 * Looks up a regex match group by name, only when the collection supports named groups.
 */
package group.lookup

@SinceKotlin("1.2")
public fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? = when (this) {
    is MatchNamedGroupCollection -> this.get(name)
    else -> throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
