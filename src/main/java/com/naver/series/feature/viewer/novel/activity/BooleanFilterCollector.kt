/*
 * Forwards only true values from the upstream flow to the wrapped collector; false values are
 * dropped, and anything that is not a Boolean makes the cast throw.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector<T>(
	private val collector: FlowCollector<T>,
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		if (value as Boolean) {
			collector.emit(value)
		}
	}
}
