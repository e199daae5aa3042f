package com.naver.series.viewer.ui.novel

import viewerpage.ViewerPageState
import kotlinx.coroutines.flow.FlowCollector

/**
 * For example, a first offset of 0.25 emits 0.75, and later offsets are ignored.
 */
internal class FloatFlowCollector<T>(private val collector: FlowCollector<Float>) : FlowCollector<T> {
	// Emits one minus the first offset, or 0 when there is none.
	override suspend fun emit(value: T) = collector.emit((value as ViewerPageState).offsets().getOrNull(0)?.let { 1f - it } ?: 0f)
}
