/*
 * Turns an untyped flow into a flow of nullable EndViewRefreshInfo by wrapping each downstream
 * collector in EndViewRefreshInfoMapCollector when it collects.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EndViewRefreshInfoMapFlow(
	private val source: Flow<Any?>,
) : Flow<NovelViewerActivity.EndViewRefreshInfo?> {
	override suspend fun collect(
		collector: FlowCollector<NovelViewerActivity.EndViewRefreshInfo?>,
	) {
		source.collect(EndViewRefreshInfoMapCollector(collector))
	}
}
