/*
 * Turns a getTextInViewport bridge result into plain text for onSuccess, and logs through the
 * repository's logger when the response has the wrong shape or reports stray nodes. A failed or
 * mistyped result still delivers an empty string, so onSuccess runs exactly once for each result.
 */
package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.internal.data.model.BridgeResult
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeTextInViewportVO

/**
 * Handler of getTextInViewport().
 * @property onSuccess  Lambda to handle success result
 */
internal class TextInViewportResultHandler(
    private val onSuccess: (String) -> Unit,
    private val repository: BridgeRepository
) : ((BridgeResult) -> Unit) {

    override fun invoke(result: BridgeResult) {
        if (result is BridgeResult.Success<*> && result.value is BridgeTextInViewportVO) {
            val value = result.value
            onSuccess(value.text)
            val invasionNodes = value.invasionNodes
            val escapeNodes = value.escapeNodes
            // The nodes in either list are only logged, because the text has already been
            // delivered above.
            if (invasionNodes.isNotEmpty() || escapeNodes.isNotEmpty()) {
                repository.logger.e(
                    IllegalStateException("Inspection Error : getTextInViewport, nodes Error($invasionNodes, $escapeNodes)")
                )
            }
        } else {
            repository.logger.e(IllegalStateException("Inspection Error : getTextInViewport, response Error"))
            onSuccess("")
        }
    }
}
