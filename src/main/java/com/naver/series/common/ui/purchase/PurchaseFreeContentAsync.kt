/*
 * Buys a free volume through the view model and passes the resulting rights to a callback.
 */
package com.naver.series.common.ui.purchase

import com.naver.series.domain.model.contentshome.RightsInfo

private suspend fun purchaseFreeContentAsync(
    viewModel: PurchaseViewModel,
    contentId: Int,
    volumeId: Int,
    callback: (RightsInfo) -> Unit
) {
    val rightsInfo = viewModel.purchaseFreeContent(contentId, volumeId)
    // A null result skips the callback.
    rightsInfo?.let(callback)
}
