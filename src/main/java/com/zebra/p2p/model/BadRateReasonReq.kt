/*
 * Request body pairing a stream id with a bad-rating reason. Both fields are nullable.
 */
package com.zebra.p2p.model

import androidx.annotation.Keep

@Keep
data class BadRateReasonReq(
    val streamId:Long?,
    val reason:String?
)
