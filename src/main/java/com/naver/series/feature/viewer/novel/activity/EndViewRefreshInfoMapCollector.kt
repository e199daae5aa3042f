/*
 * Maps each upstream value to an EndViewRefreshInfo built from a Success UI state, or to null when
 * there are no end view items, emitting exactly one result per value.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.coroutines.flow.FlowCollector

class EndViewRefreshInfoMapCollector<T>(
	private val collector: FlowCollector<NovelViewerActivity.EndViewRefreshInfo?>,
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		// A null value passes the cast and yields a null emission; a value of any other type
		// throws ClassCastException.
		val result = value as NovelViewerUiState.Success?

		val endViewRefreshInfo = if (result?.endViewItems != null) {
			NovelViewerActivity.EndViewRefreshInfo(
				contentsNo = result.contentsNo,
				volumeNo = result.volumeNo,
				volumeUnitName = result.viewerData.volumeUnitName
			)
		} else {
			null
		}

		collector.emit(endViewRefreshInfo)
	}
}
