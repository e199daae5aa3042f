/*
 * Wraps a (BridgeResult) -> Unit lambda in a class that passes each result straight through,
 * unchanged.
 */
package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.internal.data.model.BridgeResult

class CallBridgeFunctionForwarder(private val onResult: (BridgeResult) -> Unit) : (BridgeResult) -> Unit {

    override fun invoke(result: BridgeResult) {
        onResult(result)
    }
}
