/*
 * Narrows an untyped flow to its DataLoaded values by collecting upstream through an
 * MlCrmDataLoadedCollector that wraps the caller's collector.
 */
package com.naver.series.feature.home.recommend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MlCrmDataLoadedFlow(
    private val flow: Flow<Any?>
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            MlCrmDataLoadedCollector<Any?>(collector)
        )
    }
}
