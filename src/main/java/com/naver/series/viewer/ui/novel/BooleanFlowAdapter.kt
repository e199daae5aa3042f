/*
 * Exposes viewer page states as booleans: each collect wraps the downstream collector in
 * BooleanFlowCollector, which emits isActive() per state.
 */
package com.naver.series.viewer.ui.novel

import viewerpage.ViewerPageState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowAdapter(private val source: Flow<ViewerPageState>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(BooleanFlowCollector(collector))
}
