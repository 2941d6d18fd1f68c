package portrait

/**
 * Portraits of users recently seen (e.g. online candidates) that the matching screen floats
 * while it waits. Empty until someone puts portraits in.
 */
object PortraitCache {
    private val portraits = ArrayList<String>()

    @JvmStatic
    fun getPortraits(): List<String> = synchronized(portraits) { ArrayList(portraits) }

    @JvmStatic
    fun put(urls: Collection<String>) {
        synchronized(portraits) {
            portraits.clear()
            urls.filterTo(portraits) { it.isNotEmpty() }
        }
    }
}
