/*
 * Looks up an object by class, by class and name, or by class, name and a ClientExtras.
 */
package app.provider

import app.http.ClientExtras

interface ObjectProvider {
    fun <T> getByName(clazz: Class<T>, name: String): T
    fun <T> getByType(clazz: Class<T>): T

    fun <T> getByNameWith(clazz: Class<T>, name: String, clientExtras: ClientExtras): T
}
