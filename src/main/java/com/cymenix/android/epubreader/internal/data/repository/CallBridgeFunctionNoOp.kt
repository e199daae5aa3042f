/*
 * Singleton function object that accepts any BridgeResult and ignores it, returning Unit.
 */
package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.internal.data.model.BridgeResult

object CallBridgeFunctionNoOp : ((BridgeResult) -> Unit) {

    override fun invoke(result: BridgeResult) = Unit
}
