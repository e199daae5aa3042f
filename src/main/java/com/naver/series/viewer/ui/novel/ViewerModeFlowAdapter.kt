/*
 * Maps a float flow to viewer modes; each collect wraps the downstream collector in
 * ViewerModeFlowCollector, which picks one mode per value.
 */
package com.naver.series.viewer.ui.novel

import viewermode.ViewerMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewerModeFlowAdapter(private val source: Flow<Float>) : Flow<ViewerMode> {
	override suspend fun collect(collector: FlowCollector<ViewerMode>) = source.collect(ViewerModeFlowCollector(collector))
}
