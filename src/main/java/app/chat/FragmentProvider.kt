/*
 * Single-method contract for anything that can produce a Fragment on demand.
 */
package app.chat

import androidx.fragment.app.Fragment

interface FragmentProvider {
    fun createFragment(): Fragment
}
