/*
 * Narrows a purchase event flow to one contents and volume by sending the source's emissions
 * through PurchaseEventFilterCollector.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.extension.android.livedata.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseEventFilterFlow(
    private val source: Flow<Event<PurchaseViewModel.PurchasingContext>?>,
    private val contentsNo: Int,
    private val volume: MetaVolume
) : Flow<Event<PurchaseViewModel.PurchasingContext>?> {
    override suspend fun collect(
        collector: FlowCollector<Event<PurchaseViewModel.PurchasingContext>?>
    ) {
        // Each collect call starts its own collection of the source with a fresh filtering
        // collector, so filtering happens separately for each collector.
        source.collect(PurchaseEventFilterCollector(collector, contentsNo, volume))
    }
}
