/*
 * Turns a UI state flow into a flow of reset instants; collecting it collects the source through
 * the mapping collector.
 */
package com.naver.series.reward

import java.time.Instant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RewardViewModelMissionResetTimerMapFlow(
    private val source: Flow<RewardUiState>
) : Flow<Instant?> {
    override suspend fun collect(collector: FlowCollector<Instant?>) {
        source.collect(RewardViewModelMissionResetTimerMapCollector(collector))
    }
}
