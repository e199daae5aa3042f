/*
 * Converts a stream of Float values into integration-log page names by comparing each value
 * against a fixed threshold.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.log.integration.IntegrationLogPageName

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialLogMapCollector(
    private val collector: FlowCollector<IntegrationLogPageName>,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        collector.emit(
            if (value >= 0.3F) {
                IntegrationLogPageName.VIEWER_END
            } else {
                IntegrationLogPageName.VIEWER
            }
        )
    }
}
