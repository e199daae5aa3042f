/*
 * For each string value, emits into the collector a single null when the value is null. Otherwise
 * it emits whatever the flow built from RewardEntryFlowBlock with the view model produces.
 */
package com.naver.series.feature.home.recommend

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class RewardEntryFlatMapLatest(
    private val viewModel: RecommendHomeViewModel
): suspend (FlowCollector<Any?>, String?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: String?) {
        collector.emitAll(
            if (value == null) {
                flowOf(null)
            } else {
                // The block runs only when this flow is collected, which emitAll starts at once.
                flow(RewardEntryFlowBlock(viewModel))
            }
        )
    }
}
