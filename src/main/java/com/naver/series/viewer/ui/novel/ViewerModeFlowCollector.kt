/*
 * Classifies each numeric value against a 0.3 threshold, emitting VIEWER_END at or above it and
 * VIEWER below.
 */
package com.naver.series.viewer.ui.novel

import viewermode.ViewerMode
import kotlinx.coroutines.flow.FlowCollector

private const val CLOSE_DEFAULT_TRANSLATE_Y = 0.3f

internal class ViewerModeFlowCollector<T>(
	private val collector: FlowCollector<ViewerMode>,
) : FlowCollector<T> {
	override suspend fun emit(value: T) =
		collector.emit(
			if ((value as Number).toFloat() >= CLOSE_DEFAULT_TRANSLATE_Y) {
				ViewerMode.VIEWER_END
			} else {
				ViewerMode.VIEWER
			},
		)
}
