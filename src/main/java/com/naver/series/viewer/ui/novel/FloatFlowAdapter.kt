/*
 * Exposes viewer page states as a float flow; every collect wraps the downstream collector in
 * FloatFlowCollector to convert each state.
 */
package com.naver.series.viewer.ui.novel

import viewerpage.ViewerPageState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FloatFlowAdapter(private val source: Flow<ViewerPageState>) : Flow<Float> {
	override suspend fun collect(collector: FlowCollector<Float>) = source.collect(FloatFlowCollector(collector))
}
