/*
 * Wraps a Boolean flow so each collection passes only true values downstream, filtering them
 * through BooleanFilterCollector.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(
	private val source: Flow<Boolean>,
) : Flow<Boolean> {

	override suspend fun collect(collector: FlowCollector<Boolean>) {
		source.collect(BooleanFilterCollector(collector))
	}
}
