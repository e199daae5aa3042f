/*
 * Forwards each incoming value downstream as its isActive() result.
 */
package com.naver.series.viewer.ui.novel

import viewerpage.ViewerPageState
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
	/**
	 * Values must be ViewerPageState instances, or the cast fails.
	 */
	override suspend fun emit(value: T) = collector.emit((value as ViewerPageState).isActive())
}
