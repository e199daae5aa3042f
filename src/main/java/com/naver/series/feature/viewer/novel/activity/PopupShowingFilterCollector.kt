/*
 * Passes downstream only values that are LegacyViewerPopupUiState.PopupShowing; every other value,
 * null included, is dropped without any emission.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.uistate.LegacyViewerPopupUiState
import kotlinx.coroutines.flow.FlowCollector

class PopupShowingFilterCollector<T>(
	private val collector: FlowCollector<T>,
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		if (value is LegacyViewerPopupUiState.PopupShowing) {
			collector.emit(value)
		}
	}
}
