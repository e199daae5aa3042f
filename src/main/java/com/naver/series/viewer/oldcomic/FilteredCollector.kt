/*
 * Forwards only true values to the wrapped collector; false emissions are dropped.
 */
package com.naver.series.viewer.oldcomic

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		if (value) {
			collector.emit(value)
		}
	}
}
