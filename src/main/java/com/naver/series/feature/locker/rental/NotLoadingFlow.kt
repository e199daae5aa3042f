/*
 * Wraps a flow of load states so that collectors see only NotLoading values. Because of this,
 * first() on it resumes at the first settled state.
 */
package com.naver.series.feature.locker.rental

import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotLoadingFlow(
    private val flow: Flow<LoadState>,
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) =
        flow.collect(NotLoadingFilterCollector(collector))
}
