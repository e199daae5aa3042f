/*
 * Forwards each UI state's loaded-page app refresh time downstream, or null unless the load status
 * is Success.
 */
package com.naver.series.reward

import java.time.Instant

import kotlinx.coroutines.flow.FlowCollector

internal class RewardViewModelMissionResetTimerMapCollector(
    private val collector: FlowCollector<Instant?>
) : FlowCollector<RewardUiState> {
    override suspend fun emit(value: RewardUiState) {
        collector.emit((value.loadStatus as? RewardUiState.LoadStatus.Success)?.page?.appRefreshTime)
    }
}
