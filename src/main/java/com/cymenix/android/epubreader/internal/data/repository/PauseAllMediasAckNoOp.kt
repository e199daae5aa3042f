package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.internal.data.model.BridgeResult

/**
 * Second default No-op lambda for postPauseAllMedias().
 */
internal object PauseAllMediasAckNoOp : Function1<BridgeResult, Unit> {

    /**
     * Discards every result; success and failure are treated alike here.
     */
    override fun invoke(result: BridgeResult) = Unit
}
