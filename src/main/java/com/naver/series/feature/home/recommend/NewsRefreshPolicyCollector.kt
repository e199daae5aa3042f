/*
 * Lets any value stand in for a refresh policy. A value equal to RECENT_PAGE_TYPE_3 is forwarded
 * as FOLLOW, and every other value, null included, is forwarded as NONE, so UNKNOWN is never
 * produced.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recentread.RecentReadDataType
import kotlinx.coroutines.flow.FlowCollector

internal class NewsRefreshPolicyCollector<T>(
    private val collector: FlowCollector<NewsRefreshPolicy>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            (value == RecentReadDataType.RECENT_PAGE_TYPE_3).let {
                if (it) {
                    NewsRefreshPolicy.FOLLOW
                } else {
                    NewsRefreshPolicy.NONE
                }
            }
        )
    }
}
