/*
 * Wraps a flow so every collection routes its values through the collector that passes on only
 * Loading states.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseLoadingFilter(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(PurchaseLoadingFilterCollector(collector))
    }
}
