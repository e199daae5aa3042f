/*
 * Filters an untyped flow down to PopupShowing popup states by collecting the source through
 * PopupShowingFilterCollector for each downstream collector.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PopupShowingFilterFlow(
	private val source: Flow<Any?>,
) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		source.collect(PopupShowingFilterCollector(collector))
	}
}
