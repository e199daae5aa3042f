/*
 * Exposes an untyped flow as a flow of nullable TtsContentInfo, mapping each value through
 * TtsContentInfoMapCollector during collection.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TtsContentInfoMapFlow(
	private val source: Flow<Any?>,
) : Flow<NovelViewerActivity.TtsContentInfo?> {

	override suspend fun collect(collector: FlowCollector<NovelViewerActivity.TtsContentInfo?>) {
		source.collect(TtsContentInfoMapCollector(collector))
	}
}
