/*
 * Forwards only ErrorState values to the wrapped collector; any other value, null included, is
 * dropped.
 */
package com.naver.series.viewer.oldcomic

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState

class ErrorFilteredCollector(private val collector: FlowCollector<ErrorState>) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		if (value is ErrorState) {
			collector.emit(value)
		}
	}
}
