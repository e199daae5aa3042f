/*
 * Holds a purchasing context and, when run from a coroutine, asks the fragment to download and
 * open that volume.
 */
package com.naver.series.end

import com.naver.series.common.ui.purchase.PurchaseViewModel

internal class VolumeDownloadTask(
    private val fragment: NormalContentsEndFragment,
    private val model: PurchaseViewModel.PurchasingContext
) {
    /**
     * Suspends until the fragment's downloadVolumeAndOpen returns.
     */
    suspend fun run() {
        fragment.downloadVolumeAndOpen(model.contentsNo, model.volumeNo, model.forViewing)
    }
}
