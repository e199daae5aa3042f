/*
 * Narrows an untyped flow to its ErrorState items by collecting the source through
 * ErrorFilteredCollector, once per collect call.
 */
package com.naver.series.viewer.oldcomic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState

class ErrorFilteredFlow(private val source: Flow<Any?>) : Flow<ErrorState> {
	override suspend fun collect(collector: FlowCollector<ErrorState>) {
		source.collect(ErrorFilteredCollector(collector))
	}
}
