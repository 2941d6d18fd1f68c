/*
 * Mutable request body for the accost call, with rid defaulting to 0 and meetType to 2.
 */
package com.zebra.common.accost

import androidx.annotation.Keep

@Keep
data class AccostReq(
    var rid: Long = 0,
    var meetType: Int = 2,
) {
}
