package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.internal.data.model.BridgeResult

/**
 * Handler of getWholeText(). Emits whole text as result of success.
 * @property onSuccess  Lambda to handle success result
 */
internal class WholeTextResultHandler(private val onSuccess: (String) -> Unit) : (BridgeResult) -> Unit {

    override fun invoke(result: BridgeResult) {
        // Failures and non-String values are dropped silently; onSuccess is never called then.
        if (result is BridgeResult.Success<*> && result.value is String) {
            onSuccess(result.value)
        }
    }
}
