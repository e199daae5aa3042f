/*
 * Bridge load-result callback that ignores both success and failure.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.internal.data.model.BridgeResult

internal object LoadResultCallback : (BridgeResult) -> Unit {
    override fun invoke(it: BridgeResult) {}
}
