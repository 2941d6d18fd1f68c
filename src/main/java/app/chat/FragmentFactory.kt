/*
 * Builds the message fragment and click fragment, each wired to its listener.
 */
package app.chat

import androidx.fragment.app.Fragment

interface FragmentFactory {
    fun createMessageFragment(listener: MessageDialog): Fragment

    fun createClickFragment(clickListener: MessageClickListener): Fragment
}
