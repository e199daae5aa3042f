/*
 * Listens for multi-purchase events from the view model. For each event it switches to the volume
 * list tab, scrolls to the purchased volume centered with a refresh, and then clears the event.
 * The call to collect suspends for as long as the flow keeps running.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.core.architecture.event.MultiPurchaseEvent
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal class MultiPurchaseEventCollector(
    private val model: ContentsHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.multiPurchaseEvent.filterNotNull().collect { event: MultiPurchaseEvent ->
            model.selectTab(ContentsHomeTabType.VOLUME_LIST)
            model.moveToVolumeIndex(
                volumeNo = event.volumeNo,
                centerItem = true,
                refresh = true,
            )
            model.clearMultiPurchaseEvent()
        }
    }
}
