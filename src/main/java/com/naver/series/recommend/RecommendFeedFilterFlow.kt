/*
 * Wraps a Boolean flow so collectors see only its true values; each collect call subscribes to the
 * source again.
 */
package com.naver.series.recommend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendFeedFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RecommendFeedFilterCollector<Boolean>(collector))
    }
}
