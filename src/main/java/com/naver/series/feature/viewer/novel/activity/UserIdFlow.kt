/*
 * Presents an untyped flow as a String flow by collecting the source through UserIdMapCollector
 * for each downstream collector.
 */
package com.naver.series.feature.viewer.novel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(
	private val source: Flow<Any?>,
) : Flow<String> {

	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(UserIdMapCollector(collector))
	}
}
