/*
 * Bridge page-move callback that ignores both success and failure.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.internal.data.model.BridgeResult

internal object MovePageCallback : (BridgeResult) -> Unit {
    override fun invoke(it: BridgeResult) {}
}
