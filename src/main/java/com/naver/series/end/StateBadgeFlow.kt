/*
 * Presents an upstream flow of end-contents responses as a flow of StateBadge values by collecting
 * it through StateBadgeCollector, so there is one badge per response.
 */
package com.naver.series.end

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.end.model.EndContentsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateBadgeFlow(
    private val upstream: Flow<EndContentsResponse>
) : Flow<StateBadge> {
    override suspend fun collect(collector: FlowCollector<StateBadge>) {
        upstream.collect(
            StateBadgeCollector(
                collector = collector
            )
        )
    }
}
