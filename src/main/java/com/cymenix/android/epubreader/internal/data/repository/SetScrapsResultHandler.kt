package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.internal.data.model.BridgeResult

/**
 * Handler for postSetScraps() method.
 * @property onResult  Lambda to handle set scrap result
 * @property repository  BridgeRepository to call scheduleGetScraps()
 */
internal class SetScrapsResultHandler(
    private val onResult: (BridgeResult) -> Unit,
    private val repository: BridgeRepository,
) : Function1<BridgeResult, Unit> {

    override fun invoke(result: BridgeResult) {
        // Result goes to the caller first, then scraps refresh, even on failure.
        onResult(result)
        repository.scheduleGetScraps()
    }
}
