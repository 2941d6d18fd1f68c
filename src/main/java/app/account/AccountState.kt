package app.account

import app.archive.TeenagerMode

/**
 * State held in memory for the logged-in account; settings reset it on logout so the next account
 * starts clean.
 */
object AccountState {

    fun reset() {
        TeenagerMode.setEnabled(false)
    }
}
