/*
 * Wraps a boolean flow so that its collectors see only the true emissions, via FilteredCollector.
 */
package com.naver.series.viewer.oldcomic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		source.collect(FilteredCollector(collector))
	}
}
