/*
 * Stateless singleton whose invoke ignores its BridgeResult argument, so any outcome passed to it
 * goes unhandled.
 */
package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.internal.data.model.BridgeResult

/**
 * Default No-op lambda for getStatus().
 */
internal object GetStatusNoOp : Function1<BridgeResult, Unit> {

    override fun invoke(result: BridgeResult) = Unit
}
