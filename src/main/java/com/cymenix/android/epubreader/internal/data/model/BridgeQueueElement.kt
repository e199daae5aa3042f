/*
 * Holds one queued bridge call: the BridgeFunction, its evalString, and a callback that receives
 * the BridgeResult.
 */
package com.cymenix.android.epubreader.internal.data.model

import com.cymenix.android.epubreader.internal.data.model.dto.BridgeFunction

internal data class BridgeQueueElement(
    val bridgeFunction: BridgeFunction,
    val evalString: String,
    val bridgeResult: (BridgeResult) -> Unit
)
