/*
 * Flow wrapper that turns a Float stream into IntegrationLogPageName values by passing each
 * collection to SpecialLogMapCollector.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.log.integration.IntegrationLogPageName

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialLogMapFlow(
    private val flow: Flow<Float>,
) : Flow<IntegrationLogPageName> {
    override suspend fun collect(collector: FlowCollector<IntegrationLogPageName>) {
        // Repeated values below the threshold emit VIEWER again every time.
        flow.collect(SpecialLogMapCollector(collector))
    }
}
