/*
 * Filters values emitted into a wrapped FlowCollector by their sign.
 */
package com.naver.series.feature.locker.rental

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-negative numeric values.
class RightContentFragmentFilterCollector<T>(
	private val collector: FlowCollector<T>
): FlowCollector<T> {
	override suspend fun emit(value: T) {
		// toInt truncates, so -0.5 passes; non-Numbers throw.
		if ((value as Number).toInt() >= 0) {
			collector.emit(value)
		}
	}
}
