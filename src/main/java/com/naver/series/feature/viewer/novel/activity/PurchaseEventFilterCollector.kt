/*
 * Wraps a collector so that only purchase events for one contents and volume reach it.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.extension.android.livedata.Event
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseEventFilterCollector(
    private val collector: FlowCollector<Event<PurchaseViewModel.PurchasingContext>?>,
    private val contentsNo: Int,
    private val volume: MetaVolume
) : FlowCollector<Event<PurchaseViewModel.PurchasingContext>?> {
    override suspend fun emit(value: Event<PurchaseViewModel.PurchasingContext>?) {
        val content = value?.peekContent()
        // A null event always passes. A non-null event passes only if its content is non-null and
        // both numbers match: with contents 5 and volume 3, an event for volume 4 is dropped.
        if (value == null || content != null && content.contentsNo == contentsNo && content.volumeNo == volume.volumeNo) {
            collector.emit(value)
        }
    }
}
