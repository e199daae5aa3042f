package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.internal.data.model.BridgeResult

/**
 * Forwards the result of postLoad().
 * @property onResult  Lambda receiving the load result.
 */
internal class LoadResultForwarder(private val onResult: (BridgeResult) -> Unit) : Function1<BridgeResult, Unit> {

    /**
     * Forwards success and failure alike, without filtering or unwrapping the result.
     */
    override fun invoke(result: BridgeResult) = onResult(result)
}
