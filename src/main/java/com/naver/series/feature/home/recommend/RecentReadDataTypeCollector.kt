/*
 * Converts each incoming value into a recent-read data type. A DataLoaded state yields the
 * dataType of the first RecentReadContentsList in its list. Any other state, or a list without
 * such an item, forwards null.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recentread.RecentReadDataType
import com.naver.series.domain.model.recommend.RecommendFeedItem
import kotlinx.coroutines.flow.FlowCollector

class RecentReadDataTypeCollector<T>(
    private val collector: FlowCollector<RecentReadDataType?>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as? RecommendHomeViewModel.RecommendFeedLoadState.DataLoaded)?.list?.let {
            it.filterIsInstance<RecommendFeedItem.RecentReadContentsList>().firstOrNull()?.data?.dataType
        })
    }
}
