/*
 * Presents a flow of recent-read data types as a policy flow. Each collection wraps the downstream
 * collector in NewsRefreshPolicyCollector, so each source value becomes exactly one FOLLOW or
 * NONE.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recentread.RecentReadDataType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewsRefreshPolicyFlow(
    private val flow: Flow<RecentReadDataType?>
): Flow<NewsRefreshPolicy> {

    override suspend fun collect(collector: FlowCollector<NewsRefreshPolicy>) {
        flow.collect(NewsRefreshPolicyCollector(collector))
    }
}
