/*
 * Maps a flow of nullable special-pass section states to a Boolean flow that is true whenever a
 * section state is present and false when it is null.
 */
package com.naver.series.feature.cookie.charge

import com.naver.series.feature.cookie.charge.specialpass.SpecialPassSectionUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CookieChargeBaseActivityCollectSpecialPassSectionInlinedMap1(
    private val upstream: Flow<SpecialPassSectionUiState?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // Every upstream value yields one Boolean, including repeats; no deduplication happens
            // here.
            collector.emit(it != null)
        }
    }
}
