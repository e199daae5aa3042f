/*
 * Turns each list of scraps from the bridge into lists of bookmark CFIs stored in impl's current
 * page state; scraps of any other type are discarded first.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.model.EPubReaderCurrentPageState
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeGetScrapDataVO
import kotlinx.coroutines.flow.FlowCollector

internal class ScrapCollector(private val impl: EPubReaderContentSettingDelegateImpl) :
    FlowCollector<List<BridgeGetScrapDataVO>> {
    override suspend fun emit(value: List<BridgeGetScrapDataVO>) {
        val data = value
            .filter { it.type == BridgeGetScrapDataVO.Type.BOOKMARK }
        // Every bookmark whose position is not "end" goes to firstCfi, and the rest go to endCfi;
        // for example, three bookmarks with one at "end" give firstCfi two CFIs and endCfi one.
        val firstCfi = data
            .filterNot { it.position == "end" }
            .map { it.cfiInfo.cfi }
        val endCfi = data.filter { it.position == "end" }
            .map { it.cfiInfo.cfi }

        // Single page and scroll states keep only firstCfi, so end bookmarks are dropped there;
        // spread states get both lists; any other state, null included, becomes null.
        impl.updateCurrentPageState(
            when (val state = impl.currentPageState) {
                is EPubReaderCurrentPageState.SinglePage -> {
                    state.copy(bookmarks = firstCfi)
                }

                is EPubReaderCurrentPageState.SpreadPage -> {
                    state.copy(
                        startBookmarks = firstCfi,
                        endBookmarks = endCfi
                    )
                }

                is EPubReaderCurrentPageState.Scroll -> {
                    state.copy(bookmarks = firstCfi)
                }

                else -> {
                    null
                }
            }
        )
    }
}
