/*
 * Forwards each pair of first visible item index and scroll offset to the fragment's view model as
 * sync progress. For example, (3, 120) reports item 3 at offset 120.
 */
package com.naver.series.feature.locker.rental

import kotlinx.coroutines.flow.FlowCollector

internal class SyncProgressCollector(
    private val fragment: RightContentFragment,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (firstVisibleItem, itemScrollOffset) = value
        fragment.contentsListViewModelOf().showSyncProgress(
            firstVisibleItem = firstVisibleItem,
            itemScrollOffset = itemScrollOffset
        )
    }
}
