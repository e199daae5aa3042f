package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.internal.data.model.BridgeResult
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSpeechTextNodeInfoVO

/**
 * Handler of getSpeechTextNodes(). Passes the info on success, otherwise the failure's exception (or null).
 * @property onSuccess  Lambda to handle success result
 * @property onFail  Lambda to handle fail result
 */
internal class SpeechTextNodesResultHandler(
    private val onSuccess: (BridgeSpeechTextNodeInfoVO) -> Unit,
    private val onFail: (Exception?) -> Unit,
) : Function1<BridgeResult, Unit> {

    override fun invoke(result: BridgeResult) {
        // A Success whose value is not BridgeSpeechTextNodeInfoVO still goes to onFail.
        if (result is BridgeResult.Success<*> && result.value is BridgeSpeechTextNodeInfoVO) {
            onSuccess(result.value)
        } else {
            // Passes null for a Success with an unexpected value or any non-Fail result.
            onFail((result as? BridgeResult.Fail)?.exception)
        }
    }
}
