/*
 * Presents a feed load-state flow as a flow of recent-read data types. It collects the source
 * through RecentReadDataTypeCollector, which emits one type per state, possibly null.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recentread.RecentReadDataType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentReadDataTypeFlow(
    private val flow: Flow<RecommendHomeViewModel.RecommendFeedLoadState>
): Flow<RecentReadDataType?> {

    override suspend fun collect(collector: FlowCollector<RecentReadDataType?>) {
        flow.collect(RecentReadDataTypeCollector(collector))
    }
}
